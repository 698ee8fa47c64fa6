package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import g3.LoginManager;
import utils.AppUtils;

/**
 * The launcher: shows the splash layout while the home tiles load, then continues to sign-in when
 * nobody is signed in ("-1") and to the home screen otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    public DashboardViewModel dashboardViewModel;
    public LoginManager loginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        loginManager = new LoginManager(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        dashboardViewModel.getTiles(this);
    }

    /** Called by DashboardViewModel once the tiles are loaded, failed, or skipped offline. */
    public void continueLaunch() {
        Intent intent;
        if ("-1".equals(loginManager.getUserId())) {
            intent = new Intent(this, SignInActivity.class);
        } else {
            intent = new Intent().setClassName(this, AppUtils.HOME_SCREEN);
        }
        startActivity(intent);
        finish();
    }
}
