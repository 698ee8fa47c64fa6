package app.course.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

import app.adapter.GoogleDriveCourseAdapter;

/**
 * Hands the Drive courses of one category to CourseSubCategoryFragment, whose list shows them as
 * rows of the Drive course screen. The view model posts null first to clear the previous category;
 * that value is skipped.
 */
public final class SubCategoryObserver implements Observer<List<GoogleDriveCourseModel>> {
    public final CourseSubCategoryFragment fragment;
    /** The sub-category the fragment was opened for. */
    public final String subCategory;

    public SubCategoryObserver(CourseSubCategoryFragment fragment, String subCategory) {
        this.fragment = fragment;
        this.subCategory = subCategory;
    }

    @Override
    public void onChanged(List<GoogleDriveCourseModel> courses) {
        if (courses == null) {
            return;
        }
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.recyclerView.setAdapter(new GoogleDriveCourseAdapter((GoogleDriveCourseActivity) fragment.requireActivity(), courses));
        fragment.onCoursesLoaded(courses);
    }
}
