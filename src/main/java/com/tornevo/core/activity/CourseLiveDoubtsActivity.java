package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.course.ui.DoubtsFragment;
import app.ui.click.BaseActivity;

/**
 * The doubts of a course's live classes, opened from the doubts tabs. It shows the user's own
 * doubts of the course in DoubtsFragment; "isVideoDoubt" says whether a video's doubts were asked.
 */
public class CourseLiveDoubtsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        if (savedInstanceState == null) {
            DoubtsFragment fragment = new DoubtsFragment().newInstance(true, true);
            fragment.getArguments().putBoolean("isVideoDoubt", getIntent().getBooleanExtra("isVideoDoubt", true));
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, "DOUBTS").commit();
        }
    }
}
