package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * The subscription courses of one exam category (argument "courseId" names the category): fetched
 * once when the page opens; a swipe shows the cached subscription list of the category again.
 */
public class SubscriptionFragment extends CourseRefreshFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCategory(9, viewModel::fetchSubscriptionCourses);
    }

    public void setCourses(List<CourseModel> courses) {
        showCourses(courses);
    }
}
