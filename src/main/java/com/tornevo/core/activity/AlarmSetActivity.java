/*
 * Fills the screen with one tappable, padded text whose clicks go to a shared click handler with
 * code 1. A helper asks the system whether a service of a given class is among the running
 * services.
 */
package com.tornevo.core.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/**
 * The water-reminder screen: its button turns the running reminder off (ActivityClickListener 1).
 */
public class AlarmSetActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cancel = new TextView(this);
        cancel.setPadding(48, 48, 48, 48);
        cancel.setText(com.tornevo.new_atulya_academy.R.string.cancel_reminder);
        cancel.setOnClickListener(new ActivityClickListener(this, 1));
        setContentView(cancel);
    }

    /** A service of the given class runs in this app's process. */
    @SuppressWarnings("deprecation")
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry the system will report. The match is on the fully
        // qualified class name: the first equal name returns true, and an empty list gives false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
