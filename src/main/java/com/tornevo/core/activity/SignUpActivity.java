/*
 * Sets up a titled plain screen whose back control runs an ActivityClickListener rather than
 * onBackPressed, as the settings and social pages do.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

/** Sign-up page; its sign-in link goes to SignInActivity (ActivityClickListener code 21). */
public class SignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        setTitle(R.string.sign_up);
        findViewById(R.id.plain_screen_back).setOnClickListener(new ActivityClickListener(this, 21));
    }
}
