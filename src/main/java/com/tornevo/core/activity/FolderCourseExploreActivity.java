/*
 * Reads the selected course from a FolderCourseViewModel scoped to this activity and puts its name
 * and description into two text views.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.new_atulya_academy.R;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseActivity;

/**
 * The explore page of the folder course picked last (FolderCourseViewModel.getSelectedCourse):
 * its name and description.
 */
public final class FolderCourseExploreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_explore);
        // The course is whatever that view model instance returns when the screen is created.
        CourseModel course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        // With no selected course, the two views keep what the layout gives them and the screen
        // still opens.
        if (course != null) {
            ((TextView) findViewById(R.id.explore_course_title)).setText(course.getCourseName());
            ((TextView) findViewById(R.id.explore_course_description)).setText(course.getCourseDescription());
        }
    }
}
