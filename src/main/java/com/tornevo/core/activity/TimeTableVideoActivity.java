package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;

/**
 * The timetable videos (opened from the drawer and from timetable notifications).
 */
public class TimeTableVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_video);
        setTitle(R.string.timetable_videos);
    }
}
