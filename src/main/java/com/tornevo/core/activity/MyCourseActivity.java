package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;

/**
 * A bought course (extras "courseid", "testid", "isPurchased"; the course itself is the one
 * selected in CourseViewModel): shows its name.
 */
public class MyCourseActivity extends BaseActivity {

    public String courseId;
    public String testId;
    public String isPurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        courseId = getIntent().getStringExtra("courseid");
        testId = getIntent().getStringExtra("testid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        CourseModel course = new ViewModelProvider(this).get(CourseViewModel.class).getSelectedCourse();
        if (course != null) {
            setTitle(course.getCourseName());
            ((TextView) findViewById(R.id.course_title)).setText(course.getCourseName());
        }
    }
}
