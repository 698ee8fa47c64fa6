package app.course.ui;

import android.os.Bundle;
import android.view.View;

import app.handlers.ResultDispatcher;

/**
 * The free courses of one exam category (argument "courseId"), pull to refresh.
 * courseId is the exam category the page shows.
 */
public class FreeCoursesFragment extends CourseRefreshFragment {

    public String courseId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        viewModel.categoryCourses.observe(getViewLifecycleOwner(), this::showCourses);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 11));
        refreshLayout.setRefreshing(true);
        viewModel.fetchFreeCourseList(courseId);
    }
}
