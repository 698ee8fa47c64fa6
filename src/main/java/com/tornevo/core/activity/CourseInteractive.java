/*
 * Displays the activity_course_interactive layout and nothing more; it keeps no state and handles
 * no callbacks or intents.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.new_atulya_academy.R;

public final class CourseInteractive extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_interactive);
    }
}
