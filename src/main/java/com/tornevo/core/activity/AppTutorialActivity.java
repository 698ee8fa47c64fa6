package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;

/** How to use the app (opened from the main menu); a titled page whose back control returns. */
public class AppTutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        setTitle(R.string.title_app_tutorial);
        findViewById(R.id.plain_screen_back).setOnClickListener(view -> onBackPressed());
    }
}
