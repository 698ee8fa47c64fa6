package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevo.core.activity.SplashActivity;
import com.tornevo.new_atulya_academy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import g3.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_title));
        ShadowLooper.idleMainLooper();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newUserGoesFromSplashToSignIn() {
        assertEquals("com.tornevo.core.activity.SignInActivity", launch().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesFromSplashToHome() {
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        assertEquals("com.tornevo.core.activity.MainActivity", launch().getComponent().getClassName());
    }
}
