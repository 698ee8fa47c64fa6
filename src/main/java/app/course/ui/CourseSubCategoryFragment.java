/*
 * Shows the Google Drive courses of one category, narrowed to a sub-category. Once the view
 * exists, it reads both names from the arguments and takes the activity-scoped CourseViewModel. It
 * then observes that model's sub-categorized list through a SubCategoryObserver, which is given
 * this fragment and the sub-category name. Selecting a course stores it in the shared view model.
 * A no-network callback swaps the list for the offline layout.
 */
package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import callbacks.CourseListCallback;

import java.util.ArrayList;
import java.util.List;

public class CourseSubCategoryFragment extends BaseFragment implements CourseListCallback {

    public RecyclerView recyclerView;
    public CourseViewModel viewModel;
    public static final int DEFAULT_POSITION = 0;
    public String category;
    public LinearLayout noNetworkLayout;
    private List<GoogleDriveCourseModel> subcategory_list = new ArrayList<>();
    private List<GoogleDriveCourseModel> all_courses = new ArrayList<>();
    public CourseSubCategoryFragment() {
        // Required empty public constructor
        category = "";
    }

    @Override
    public void onAttach(Context context) { super.onAttach(context); }

    @Override
    public void onDetach() { super.onDetach(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_sub_category_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);

        // Scoped to the activity rather than the fragment, so the course stored in
        // onCourseSelected outlives this view and is the same instance any fragment of that
        // activity gets from this provider.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // getArguments() must be non-null with both keys set by the creator; a missing "category"
        // key replaces the empty default with null before it is passed to the view model.
        String sub_category = getArguments().getString("sub_category");
        category = getArguments().getString("category");
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so updates stop reaching a view that is gone.
        viewModel.getGDSubCategorizedList(category).observe(getViewLifecycleOwner(), new SubCategoryObserver(this, sub_category));
    }

    @Override
    public void showNoNetwork() {
        // The list is hidden with GONE rather than INVISIBLE, so the offline layout can take its
        // space.
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCoursesLoaded(List<GoogleDriveCourseModel> courses) {

    }

    @Override
    public void onCourseSelected(GoogleDriveCourseModel course) {
        // Only records the choice; navigation or display based on it is left to whoever reads the
        // view model.
        viewModel.setSelectedGDCourse(course);
    }

}
