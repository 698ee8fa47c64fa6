package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.MyCourseViewModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import listener.CourseTeacherListener;

/**
 * A bought course (extras "courseid", "testid", "isPurchased"; the course itself is the one
 * selected, SELECTED_COURSE): shows its name and asks for the course's teachers
 * (MyCourseViewModel.fetchCourseTeacher; no teacher or no connection is told as the view model's
 * message).
 */
public class MyCourseActivity extends BaseActivity implements CourseTeacherListener {

    public String courseId;
    public String testId;
    public String isPurchased;
    public MyCourseViewModel myCourseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        courseId = getIntent().getStringExtra("courseid");
        testId = getIntent().getStringExtra("testid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        myCourseViewModel = new ViewModelProvider(this).get(MyCourseViewModel.class);
        CourseModel course = myCourseViewModel.getSelectedCourse();
        if (course != null) {
            setTitle(course.getCourseName());
            ((TextView) findViewById(R.id.course_title)).setText(course.getCourseName());
        }
        if (courseId != null) {
            myCourseViewModel.fetchCourseTeacher(this, Integer.parseInt(courseId));
        }
    }

    /** The view model tells only that the course has teachers; it hands over no records to show. */
    @Override
    public void onCourseTeacherLoaded() {
    }
}
