package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.new_atulya_academy.R;

/**
 * The launcher: shows the splash layout while the home tiles load, then continues.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
    }
}
