/*
 * Puts the courses fragment into the shared course layout under the bottom-menu title.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import fragment.MyCoursesFragment;

/** The user's courses, opened from the main menu: MyCoursesFragment lists the bought courses. */
public class BottomMyCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        setTitle(R.string.title_bottom_my_course);
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start and restored state is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new MyCoursesFragment()).commit();
        }
    }
}
