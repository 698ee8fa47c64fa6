package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.course.ui.CourseListFragment;
import app.ui.click.BaseActivity;

import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import listener.CourseListListener;

/**
 * The courses screen (opened from sliders and home cards): the catalogue by category in the
 * "layout" container. With a course id (extra "id", e.g. from a shared link) that course is
 * fetched and, for a deep link, opened in the course detail (openSelectedCourse).
 */
public class CourseActivity extends BaseActivity implements CourseListListener {

    public CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseListFragment(), "COURSE").commit();
        }
        String courseId = getIntent().getStringExtra("id");
        if (courseId != null) {
            courseViewModel.fetchCourseById(this, courseId, this);
        }
    }

    /** The course selected in CourseViewModel opens in its detail screen, where it is bought. */
    public void openSelectedCourse() {
        startActivity(new Intent(this, CourseDetailActivity.class));
    }

    @Override
    public void onCoursesLoaded(Object data) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSubscriptionCoursesLoaded(Object data) {
    }

    /** The payment of the selected course (CourseViewModel) is made in its detail screen. */
    public void openPaymentScreen() {
        openSelectedCourse();
    }
}
