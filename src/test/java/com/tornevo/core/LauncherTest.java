package com.tornevo.core;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.tornevo.core.activity.SplashActivity;
import com.tornevo.new_atulya_academy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsSplash() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.splash_title));
    }
}
