package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.click.BaseActivity;

import com.tornevo.new_atulya_academy.R;

/**
 * The screen of an interactive live class (live type "2" opened from the live class list).
 */
public class LiveInteractiveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
    }
}
