/*
 * Binds fragment_course_search by id. inflate creates the views, and bind checks that all five
 * required children exist. It then returns a binding, or throws with the first missing view's
 * resource name. The root itself must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.new_atulya_academy.R;

/**
 * The instructor's course page (fragment_course_search): the search field, the main page (header
 * and all courses) and the search results page. searchInput and searchLayout are typed View;
 * callers cast them.
 */
public final class CourseSearchBinding {

    private final LinearLayout rootView;
    public final View searchInput;
    public final View mainLayout;
    public final View searchLayout;
    public final RecyclerView coursesRecycler;
    public final RecyclerView searchRecycler;

    private CourseSearchBinding(LinearLayout rootView, View searchInput, View mainLayout, View searchLayout,
                                RecyclerView coursesRecycler, RecyclerView searchRecycler) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.mainLayout = mainLayout;
        this.searchLayout = searchLayout;
        this.coursesRecycler = coursesRecycler;
        this.searchRecycler = searchRecycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes get LayoutParams, but attachToRoot
        // is false, so bind receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_course_search, parent, false);
        // Attaching is done by hand after inflating; a true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseSearchBinding bind(@NonNull View rootView) {
        // id holds the lookup made last. If search_input and main_layout are found but
        // search_layout is not, the nesting falls through with id at R.id.search_layout, and the
        // message names it.
        int id = R.id.search_input;
        View searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = R.id.main_layout;
            View mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout != null) {
                id = R.id.search_layout;
                View searchLayout = ViewBindings.findChildViewById(rootView, id);
                if (searchLayout != null) {
                    id = R.id.courses_recycler;
                    // The generic result is typed RecyclerView by the assignment, so a different
                    // view type under this id fails with ClassCastException.
                    RecyclerView coursesRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (coursesRecycler != null) {
                        id = R.id.search_recycler;
                        RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
                        if (searchRecycler != null) {
                            return new CourseSearchBinding((LinearLayout) rootView, searchInput, mainLayout, searchLayout, coursesRecycler, searchRecycler);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
