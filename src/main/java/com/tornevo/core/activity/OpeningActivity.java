/*
 * Entry choice between two sign-in routes. The OTP button is handled by ActivityClickListener code
 * 17. The password button opens SignInActivity directly without closing this screen, so Back
 * returns here.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/** Choice of route: OTP sign-in (ActivityClickListener code 17) or password sign-in. */
public class OpeningActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        findViewById(R.id.opening_otp).setOnClickListener(new ActivityClickListener(this, 17));
        findViewById(R.id.opening_password).setOnClickListener(view ->
                startActivity(new Intent(this, SignInActivity.class)));
    }
}
