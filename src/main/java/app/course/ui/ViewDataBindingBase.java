package app.course.ui;

import android.os.Bundle;
import android.view.View;

/**
 * The user's courses of one exam category (argument "courseId"; none: all of them), pull to refresh.
 * courseId is the exam category the page shows.
 */
public class ViewDataBindingBase extends CourseRefreshFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCategory(23, viewModel::fetchMyCourses);
    }
}
