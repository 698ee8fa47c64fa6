package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CategoryCoursesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.adapter.CourseListAdapter;

/**
 * A list of courses with pull to refresh; a bought course opens in MyCourseActivity, any other one
 * in the course detail (to buy it). The subclasses say which courses and how a swipe reloads them.
 */
public abstract class CourseRefreshFragment extends BaseFragment implements CourseListAdapter.CourseListListener {

    /** The exam category the page shows (argument "courseId"), for the pages that load one. */
    public String courseId;
    public CategoryCoursesViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public CourseListAdapter adapter;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseListAdapter(this, true);
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(CategoryCoursesViewModel.class);
        return view;
    }

    /**
     * Loads the courses of the page's exam category: the argument "courseId" is kept, the view
     * model's courses are shown as they arrive, a swipe goes to ResultDispatcher's refreshCase, and
     * fetch asks for them.
     */
    protected void loadCategory(int refreshCase, java.util.function.Consumer<String> fetch) {
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        viewModel.categoryCourses.observe(getViewLifecycleOwner(), this::showCourses);
        refreshLayout.setOnRefreshListener(new app.handlers.ResultDispatcher(this, refreshCase));
        refreshLayout.setRefreshing(true);
        fetch.accept(courseId);
    }

    /** Replaces the shown courses; null (a failed load) keeps them and only ends the refresh. */
    public void showCourses(List<CourseModel> courses) {
        refreshLayout.setRefreshing(false);
        dismissProgressDialog();
        if (courses != null) {
            adapter.items.clear();
            adapter.addItems(courses);
        }
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The paid button: the course is owned and opens. */
    @Override
    public void onItemShared(CourseModel course) {
        viewModel.setSelectedCourse(course);
        openMyCourse(course.getId(), course.getTest_series_id(), "1");
    }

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
