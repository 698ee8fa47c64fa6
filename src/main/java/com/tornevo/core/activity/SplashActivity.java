package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.new_atulya_academy.R;

import g3.LoginManager;

/**
 * The launcher: shows the splash layout, then continues to sign-in when nobody is signed in
 * (user id "-1") and to the home screen otherwise.
 * DashboardViewModel.getTiles(this), which loads the home tiles and then calls continueLaunch(),
 * is not in the build yet (README), so the launch continues straight away; the next screens are
 * named by class for the same reason.
 */
public class SplashActivity extends AppCompatActivity {

    static final String SIGN_IN_SCREEN = "com.tornevo.core.activity.SignInActivity";
    static final String HOME_SCREEN = "com.tornevo.core.activity.MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        new Handler(Looper.getMainLooper()).post(this::continueLaunch);
    }

    /** Called once the tiles are loaded, failed, or skipped offline. */
    public void continueLaunch() {
        String userId = new LoginManager(this).getUserId();
        startActivity(new Intent().setClassName(this, "-1".equals(userId) ? SIGN_IN_SCREEN : HOME_SCREEN));
        finish();
    }
}
