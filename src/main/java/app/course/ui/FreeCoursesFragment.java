package app.course.ui;

import android.os.Bundle;
import android.view.View;

/**
 * The free courses of one exam category (argument "courseId"), pull to refresh.
 * courseId is the exam category the page shows.
 */
public class FreeCoursesFragment extends CourseRefreshFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCategory(11, viewModel::fetchFreeCourseList);
    }
}
