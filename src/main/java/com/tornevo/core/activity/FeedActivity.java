package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.course.ui.FeedFragment;
import app.ui.click.BaseActivity;

/** The academy's feed of posts (opened from the main menu): the feed page of no particular course. */
public class FeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_feed);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FeedFragment()).commit();
        }
    }
}
