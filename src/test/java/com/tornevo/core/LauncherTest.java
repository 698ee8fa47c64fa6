/*
 * Checks where the launcher sends a user. Each test starts the shared backend, builds the splash
 * screen, waits until it starts another screen and compares that screen's class name: once for a
 * new user and once for a user with a stored id.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import g3.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * The shadow's peekNextStartedActivity leaves the intent queued, so the wait can poll it;
     * getNextStartedActivity then takes it off the queue.
     */
    private Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_title));
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newUserGoesFromSplashToSignInOnceTheTilesAreStored() throws Exception {
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("TILES_PREFERENCES", 0).getString("TILES_CONFIG", null));
    }

    @Test
    public void signedInUserGoesFromSplashToHome() throws Exception {
        // Storing an id before the splash screen is built makes the session look signed in.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
