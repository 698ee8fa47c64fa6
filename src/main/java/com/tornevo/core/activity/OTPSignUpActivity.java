/*
 * A bare sign-up page: it uses the plain screen layout with the sign-up title and hands its back
 * control to ActivityClickListener code 15, with this activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/** OTP sign-up page; its back control returns (ActivityClickListener code 15). */
public class OTPSignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        setTitle(R.string.sign_up);
        findViewById(R.id.plain_screen_back).setOnClickListener(new ActivityClickListener(this, 15));
    }
}
