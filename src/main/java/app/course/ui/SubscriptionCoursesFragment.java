package app.course.ui;

import android.os.Bundle;
import android.view.View;

/**
 * The subscription courses of one exam category (argument "courseId"), pull to refresh.
 * courseId is the exam category the page shows.
 */
public class SubscriptionCoursesFragment extends CourseRefreshFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCategory(7, viewModel::fetchSubscriptionCourses);
    }
}
