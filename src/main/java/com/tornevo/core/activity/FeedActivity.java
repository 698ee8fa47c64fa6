package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;

/** The academy's feed of posts (opened from the main menu); a titled page whose back control returns. */
public class FeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        setTitle(R.string.title_feed);
        findViewById(R.id.plain_screen_back).setOnClickListener(view -> onBackPressed());
    }
}
