/*
 * First-launch introduction: creating it records the first launch through the inherited
 * dashboardViewModel. Its next button goes through ActivityClickListener code 16.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/** First-launch introduction; its button leads on to OpeningActivity (ActivityClickListener code 16). */
public class OnBoardingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // This is recorded on every creation, before any click.
        dashboardViewModel.setFirstTimeLaunch();
        findViewById(R.id.on_boarding_next).setOnClickListener(new ActivityClickListener(this, 16));
    }
}
