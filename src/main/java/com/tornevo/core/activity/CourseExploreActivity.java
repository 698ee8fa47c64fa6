package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.course.ui.CourseSearchFragment;

/** Course search / explore screen: the course search in the "layout" container. */
public class CourseExploreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_explore);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseSearchFragment(), "SEARCH").commit();
        }
    }

    /** Back from a course's page: the course search shows again. */
    public void resetExploreView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseSearchFragment(), "SEARCH").commit();
    }
}
