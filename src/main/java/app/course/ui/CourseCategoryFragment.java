package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseListAdapter;
import listener.CourseListListener;

/**
 * The courses of one exam category. All courses are fetched, then those of the category are shown;
 * a bought course opens in MyCourseActivity, any other one in the course detail (to buy it).
 */
public class CourseCategoryFragment extends BaseFragment implements CourseListListener, CourseListAdapter.CourseListListener {

    public String category;
    public CourseViewModel viewModel;
    public CourseListAdapter adapter;
    public TextView emptyView;

    public CourseCategoryFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    /** The fragment manager's form, used when the screen is recreated; the category is in the arguments. */
    public CourseCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = requireArguments().getString("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.no_data_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseListAdapter(this, true);
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        showProgressDialog();
        viewModel.fetchAllCourses(this);
    }

    /** All courses arrived (handed over before the view model posts them): keep this category's. */
    @Override
    @SuppressWarnings("unchecked")
    public void onCoursesLoaded(Object data) {
        dismissProgressDialog();
        List<CourseModel> courses = new ArrayList<>();
        for (CourseModel course : (List<CourseModel>) data) {
            if (category.equals(course.getExamCategory())) {
                courses.add(course);
            }
        }
        showCourses(courses);
    }

    public void showCourses(List<CourseModel> courses) {
        if (courses == null) {
            return;
        }
        adapter.items.clear();
        adapter.addItems(courses);
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        dismissProgressDialog();
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubscriptionCoursesLoaded(Object data) {
        onCoursesLoaded(data);
    }

    /** The paid button: the course is owned and opens. */
    @Override
    public void onItemShared(CourseModel course) {
        viewModel.setSelectedCourse(course);
        openMyCourse(course.getId(), course.getTest_series_id(), "1");
    }

    /** The action button of a course not bought: its detail, where it is bought. */
    @Override
    public void onItemDownloaded(CourseModel course) {
        onItemOpened(course);
    }

    @Override
    public void onItemOpened(CourseModel course) {
        viewModel.setSelectedCourse(course);
        showPaymentOptions();
    }

    @Override
    public void onItemDeleted(CourseModel course) {
    }
}
