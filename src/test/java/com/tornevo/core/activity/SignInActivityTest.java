/*
 * Robolectric tests fill SignInActivity's email and password fields and click sign in. Each test
 * then checks which screen was started and the user id LoginManager holds.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.tornevo.core.TestBackend;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import g3.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity screen;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        // A new screen is built and set up for each test after the backend starts.
        screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /**
     * Both fields are filled before the click, because the click handler reads them.
     */
    private void signIn(String email, String password) {
        screen.emailEditText.setText(email);
        screen.passwordEditText.setText(password);
        screen.findViewById(R.id.sign_in_button).performClick();
    }

    @Test
    public void storedUserSignsInAndGoesHome() throws Exception {
        signIn("demo@example.com", "demo1234");
        // Peeking does not consume the started intent, so `getNextStartedActivity` below still
        // returns it.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", new LoginManager(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void wrongPasswordStaysSignedOut() throws Exception {
        signIn("demo@example.com", "wrong");
        // The toast is the sign the rejected reply has arrived; the user id is then expected to
        // stay "-1".
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("-1", new LoginManager(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        // There is no wait here, because the empty password must be refused synchronously with a
        // field error and no screen started.
        signIn("demo@example.com", "");

        assertNotNull(screen.passwordEditText.getError());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
