/*
 * Holds the views of two content layouts in shared slots, one constructor per layout; it keeps no
 * layout type, so the caller must know which constructor built it. The static inflate builds the
 * first layout from activity_folder_new_course_detail by id. It then sets the toolbar and course
 * description fields, which no other path fills. getRoot returns whichever outer layout was passed
 * first.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScrollContentBinding {

    public final ViewGroup headerGroup;
    public final ViewGroup bodyGroup;

    public final ImageView imageView;

    public final View buttonView;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView footerView;
    public final RecyclerView recyclerView;

    public final FrameLayout scrollContainer;
    public final View avatarView;

    /**
     * Object because the first layout passes a ToolbarBinding and the second an EditText.
     */
    public final Object editor;

    public ScrollContentBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView,
            Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4,
            RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView5, ToolbarBinding toolbarBinding) {
        headerGroup = relativeLayout;
        bodyGroup = relativeLayout2;
        this.imageView = imageView;
        buttonView = button;
        titleView = textView;
        subtitleView = textView2;
        detailView = textView3;
        footerView = textView4;
        this.recyclerView = recyclerView;
        scrollContainer = nestedScrollView;
        avatarView = textView5;
        editor = toolbarBinding;
    }

    /**
     * Second layout: the root is a ScrollView and the avatar slot gets a CircleImageView, while
     * toolbar and courseDetailDescription stay null.
     */
    public ScrollContentBinding(ScrollView scrollView, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView4, CircleImageView circleImageView, TextView textView3, FrameLayout frameLayout2, EditText editText) {
        headerGroup = scrollView;
        bodyGroup = frameLayout;
        this.recyclerView = recyclerView;
        buttonView = linearLayout;
        titleView = textView;
        this.imageView = imageView;
        subtitleView = textView2;
        detailView = textView4;
        avatarView = circleImageView;
        footerView = textView3;
        scrollContainer = frameLayout2;
        editor = editText;
    }

    /** The course detail screen's toolbar (first layout). */
    public ToolbarBinding toolbar;
    /** The course description under the title (first layout). */
    public TextView courseDetailDescription;

    /**
     * The first constructor argument: the inflated RelativeLayout when built by inflate, a
     * ScrollView for the second layout.
     */
    public View getRoot() {
        return headerGroup;
    }

    /** The folder course detail screen (activity_folder_new_course_detail), the first layout. */
    public static ScrollContentBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root or set it as content.
        View root = inflater.inflate(com.tornevo.new_atulya_academy.R.layout.activity_folder_new_course_detail, null, false);
        // ToolbarBinding.bind throws a NullPointerException naming the id when the toolbar's own
        // children are absent.
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_toolbar));
        // Children here use findViewById without checks, so a missing id leaves that slot null
        // instead of throwing; new_course_name is passed as both titleView and avatarView, so both
        // slots hold the same TextView.
        ScrollContentBinding binding = new ScrollContentBinding((RelativeLayout) root,
                (RelativeLayout) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_bottom),
                (ImageView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_image),
                (Button) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_button),
                (TextView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_name),
                (TextView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_price),
                (TextView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_discount),
                (TextView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_mrp),
                (RecyclerView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_offers),
                (NestedScrollView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_scroll),
                (TextView) root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_name),
                toolbarBinding);
        // The same ToolbarBinding is kept in editor as an Object and here with its own type, which
        // spares callers a cast.
        binding.toolbar = toolbarBinding;
        binding.courseDetailDescription = root.findViewById(com.tornevo.new_atulya_academy.R.id.new_course_description);
        return binding;
    }
}
