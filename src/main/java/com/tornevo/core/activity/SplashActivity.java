package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import g3.LoginManager;

/**
 * The launcher: shows the splash layout while DashboardViewModel.getTiles(this) stores the home
 * tiles, then continues to sign-in when nobody is signed in (user id "-1") and to the home screen
 * otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        new ViewModelProvider(this).get(DashboardViewModel.class).getTiles(this);
    }

    /** Called by DashboardViewModel once the tiles are loaded, failed, or skipped offline. */
    public void continueLaunch() {
        String userId = new LoginManager(this).getUserId();
        startActivity(new Intent(this, "-1".equals(userId) ? SignInActivity.class : MainActivity.class));
        finish();
    }
}
