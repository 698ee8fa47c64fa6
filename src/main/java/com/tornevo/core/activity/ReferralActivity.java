/*
 * Builds a share text from the app name and a Play Store link for this package (package
 * "com.example.app" ends the link with "id=com.example.app"). It shows that text as one tappable
 * view handled by ActivityClickListener kind 20.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/**
 * Invite friends: shares the app's store link on WhatsApp (ActivityClickListener 20).
 */
public class ReferralActivity extends BaseActivity {

    public String shareMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareMessage = "Join me on " + getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + getPackageName();
        TextView share = new TextView(this);
        share.setPadding(48, 48, 48, 48);
        share.setText(shareMessage);
        share.setOnClickListener(new ActivityClickListener(this, 20));
        setContentView(share);
    }
}
