package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.handlers.ResultDispatcher;

/**
 * The subscription courses of one exam category (argument "courseId" names the category): fetched
 * once when the page opens; a swipe shows the cached subscription list of the category again.
 */
public class SubscriptionFragment extends CourseRefreshFragment {

    public String courseId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        viewModel.categoryCourses.observe(getViewLifecycleOwner(), this::showCourses);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 9));
        refreshLayout.setRefreshing(true);
        viewModel.fetchSubscriptionCourses(courseId);
    }

    public void setCourses(List<CourseModel> courses) {
        showCourses(courses);
    }
}
