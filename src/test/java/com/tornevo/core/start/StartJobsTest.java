/*
 * Robolectric tests for the app's start screens. They cover shared-link handling, blocking and
 * update alerts, extended sign-up, password reset by OTP, OTP sign-in and sign-up, session
 * reporting, drawer log-out, offline starts and link sharing. Each test builds real activities,
 * types into their bindings, clicks, and then uses TestBackend.await or ShadowLooper to let the
 * replies arrive. It then checks three things: the next started intent, toasts and dialogs, and
 * the records the test backend wrote to the JSON file named by the backend.store system property.
 * Screens are chained by handing one screen's started intent to the next screen's builder.
 */
package com.tornevo.core.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewOTPSignUpActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.UserSessionViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;


import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;

import g3.LoginManager;

/** The start: links, alerts, sign-up, password reset, OTP sign-in and session (the online start and password sign-in run in LauncherTest and SignInActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs before every test, so each test talks to a backend that TestBackend.start has set up.
     * That backend serves and stores the collections read back below.
     */
    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Reads the backend's whole store file anew on every call, so callers see the latest writes.
     * It returns the named array from the top-level collections object. A collection the store has
     * never held comes back as an empty array rather than null, so loops and size checks need no
     * null guard.
     */
    private static JsonArray stored(String collection) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.store"))), StandardCharsets.UTF_8);
        JsonObject collections = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("collections");
        return collections.has(collection) ? collections.getAsJsonArray(collection) : new JsonArray();
    }

    /**
     * Scans the stored OTP records in order and returns the OTP of the first record whose login
     * matches. It returns null when none matches, which the unknown-email test relies on. A test
     * must first trigger sending the OTP and wait for it, or this finds nothing.
     */
    private static String otpFor(String login) throws Exception {
        for (JsonElement e : stored("otps")) {
            if (login.equals(e.getAsJsonObject().get("login").getAsString())) {
                return e.getAsJsonObject().get("otp").getAsString();
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. A second call
     * therefore sees the screen started after it, or null. That is why waits elsewhere use
     * peekNextStartedActivity and leave the intent for this call.
     */
    private static String nextStarted(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Replaces the active network's capabilities with a freshly made set that has none enabled.
     * The app's connectivity checks then report no connection for the rest of the test.
     */
    private static void offline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
    }

    @Test
    public void sharedCourseLinkIsRememberedAndTheStartContinues() throws Exception {
        // A course link whose path is courses followed by 12 should be split into the type courses
        // and the course 12. The assertions below check this.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/courses/12"));
        DynamicLinksActivity screen = Robolectric.buildActivity(DynamicLinksActivity.class, link).setup().get();
        // Advances the main looper's clock by two seconds and runs every task posted within that
        // time. Any delayed hand-off from the link screen to the splash screen has then happened
        // before the checks.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        // The link is kept in the IS_DEEP_LINK preferences, so the start flow can open it after
        // the splash screen.
        SharedPreferences deepLink = RuntimeEnvironment.getApplication().getSharedPreferences("IS_DEEP_LINK", 0);
        assertEquals("courses", deepLink.getString("type", null));
        assertEquals("12", deepLink.getString("course", null));
        assertEquals(SplashActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    /**
     * A signed-in user's links open their items with the stored id: a test series (fetched by its
     * id, it opens its subjects) and a folder course of the test's own (its page shows it).
     */
    @Test
    public void linksOpenTheLinkedTestSeriesAndFolderCourse() throws Exception {
        // Sets user 1 as signed in, so the link screen opens the linked item instead of only
        // remembering it.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        Intent seriesLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/test-series/621"));
        // Checks that the manifest's filters route a test-series link to DynamicLinksActivity. The
        // rest of the test builds that activity directly, so it would not notice a routing
        // mistake.
        assertEquals(DynamicLinksActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(seriesLink, 0).activityInfo.name);
        DynamicLinksActivity first = Robolectric.buildActivity(DynamicLinksActivity.class, seriesLink).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(TestSeriesActivity.class.getName(), opened.getComponent().getClassName());
        TestSeriesActivity series = Robolectric.buildActivity(TestSeriesActivity.class, opened).setup().get();
        // Waits until the series screen has fetched series 621 and started its next screen.
        // Peeking leaves that intent for nextStarted below.
        TestBackend.await(() -> shadowOf(series).peekNextStartedActivity() != null);

        assertEquals("621", series.testSeriesViewModel.getSelectedTestSeries().getId());
        assertEquals(TestSeriesSubjectActivity.class.getName(), nextStarted(series));

        // The folder course 6301 is not in the served data, so the test adds it to the live store
        // and takes it out afterwards.
        JsonObject course = JsonParser.parseString("{\"id\":\"6301\",\"course_name\":\"Linked Chemistry Course\",\"price\":\"899\",\"mrp\":\"999\",\"isPaid\":\"0\",\"folder_wise_course\":\"1\",\"course_description\":\"Shared by a link.\"}").getAsJsonObject();
        JsonArray courses = storeCollections().getAsJsonArray("courses");
        // Lock on the BackendServer class while changing the store. The server writes under the
        // same lock, so it never serialises the array halfway through a change.
        synchronized (backend.BackendServer.class) {
            courses.add(course);
        }
        try {
            Intent courseLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/folder-courses/6301"));
            DynamicLinksActivity second = Robolectric.buildActivity(DynamicLinksActivity.class, courseLink).setup().get();
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            opened = shadowOf(second).getNextStartedActivity();
            assertEquals(FolderNewCourseDetailActivity.class.getName(), opened.getComponent().getClassName());
            FolderNewCourseDetailActivity page = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, opened).setup().get();
            TestBackend.await(() -> page.courseModel != null);

            assertEquals("6301", page.courseModel.getId());
            assertEquals("Linked Chemistry Course", ((TextView) page.binding.avatarView).getText().toString());
        } finally {
            synchronized (backend.BackendServer.class) {
                courses.remove(course);
            }
        }
    }

    /** The collections the backend stand-in serves from. */
    private static JsonObject storeCollections() throws Exception {
        // Reads the private static store field of BackendServer by reflection. The returned
        // JsonObject is the one the server serves from, so changes to its collections show up in
        // later responses.
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((JsonObject) field.get(null)).getAsJsonObject("collections");
    }

    @Test
    public void linkOfAnUnknownKindIsNotRemembered() {
        // A link path of videos is not a kind the link screen remembers, so no type should be
        // stored.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/videos/3"));
        Robolectric.buildActivity(DynamicLinksActivity.class, link).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("IS_DEEP_LINK", 0).getString("type", null));
    }

    @Test
    public void blockingExitAlertClosesTheApp() {
        // Type 0 is the blocking kind whose only button is Exit. Clicking it must finish the
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class)
                .putExtra("title", "Maintenance").putExtra("message", "Back soon").putExtra("type", 0);
        CheckActivity screen = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Back soon", shadowOf(alert).getMessage().toString());
        assertEquals(screen.getString(R.string.exit), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so the finish has taken effect before
        // the check.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateAlertOpensTheStorePage() {
        // Type 1 is the update kind. Its positive button must start an intent with a market
        // scheme, which opens the app-store page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class)
                .putExtra("title", "Update").putExtra("message", "New version").putExtra("type", 1);
        CheckActivity screen = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void extendedSignUpStoresTheUserAndSignsIn() throws Exception {
        SignUpWithExtraFieldsActivity screen = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
        // Makes a fresh ten-digit phone number for each run, so the sign-up never hits a user
        // stored by an earlier run. For example, a nanoTime remainder of 123456789 gives
        // 7123456789. For a non-negative nanoTime the result lies between 7000000000 and
        // 7999999998.
        String phone = String.valueOf(7_000_000_000L + System.nanoTime() % 999_999_999L);
        String email = "new" + phone + "@example.com";
        screen.binding.nameEditText.setText("New Student");
        screen.binding.usernameEditText.setText("new" + phone);
        screen.binding.emailEditText.setText(email);
        screen.binding.numberEditText.setText(phone);
        screen.binding.passwordEditText.setText("Abc@12");
        // Picks the first entry after index 0 in the state spinner. Ticking the terms box is also
        // needed before the form is sent.
        screen.binding.stateSpinner.setSelection(1);
        screen.binding.tcCheckBox.setChecked(true);
        screen.binding.signupButton.performClick();
        // Sign-up finishes the screen only after the backend has answered, so the wait is on
        // isFinishing.
        TestBackend.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        LoginManager login = new LoginManager(RuntimeEnvironment.getApplication());
        // LoginManager holds the new user's email, which shows the app signed the user in after
        // storing them.
        assertEquals(email, login.getEmail());
        boolean stored = false;
        // Marks the sign-up as stored if any user record carries the new email; the records can
        // come in any order.
        for (JsonElement u : stored("users")) {
            stored |= email.equals(u.getAsJsonObject().get("email").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void signUpRefusesWeakPasswordAndTakenEmail() throws Exception {
        SignUpWithExtraFieldsActivity screen = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
        screen.binding.nameEditText.setText("Demo");
        screen.binding.usernameEditText.setText("demo");
        screen.binding.emailEditText.setText("demo@example.com");
        screen.binding.numberEditText.setText("9000000001");
        // The password abcdef is refused locally with a field error, before anything is sent. That
        // is why the error is checked right after the click, with no wait.
        screen.binding.passwordEditText.setText("abcdef");
        screen.binding.signupButton.performClick();
        assertNotNull(screen.binding.passwordEditText.getError());

        screen.binding.passwordEditText.setText("Abc@12");
        screen.binding.tcCheckBox.setChecked(true);
        screen.binding.signupButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.failure_message), ShadowToast.getTextOfLatestToast());
        // A refused sign-up leaves the user on the form.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void forgotPasswordSendsAnOtpAndTheRightOneOpensChangePassword() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.forgotPassEmail.setText("reset51@example.com");
        screen.binding.sendOtp.performClick();
        // Sending the OTP switches the screen from the email step to the OTP step. The check below
        // shows the email step is hidden.
        TestBackend.await(() -> screen.binding.otpLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.checkEmailLayout.getVisibility());

        // Uses the OTP the backend stored for this email, so the verification succeeds.
        screen.binding.forgotPassOtp.setText(otpFor("reset51@example.com"));
        screen.binding.verifyOtp.performClick();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The change-password screen gets the email as the userEmail extra, to know whose password
        // to set.
        assertEquals("reset51@example.com", next.getStringExtra("userEmail"));
    }

    @Test
    public void forgotPasswordForAnUnknownEmailShowsTheErrorAndStays() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.forgotPassEmail.setText("nobody@example.com");
        screen.binding.sendOtp.performClick();
        // An unknown email gets an error toast. The screen keeps the email step and the backend
        // stores no OTP for it.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.binding.checkEmailLayout.getVisibility());
        assertNull(otpFor("nobody@example.com"));
    }

    @Test
    public void wrongResetOtpShowsTheServersMessageAndStaysOnTheOtpStep() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.forgotPassEmail.setText("reset51@example.com");
        screen.binding.sendOtp.performClick();
        TestBackend.await(() -> screen.binding.otpLayout.getVisibility() == View.VISIBLE);

        // Picks an OTP that surely differs from the stored one. If the stored OTP is 0000, the
        // test types 1111; otherwise it types 0000.
        screen.binding.forgotPassOtp.setText("0000".equals(otpFor("reset51@example.com")) ? "1111" : "0000");
        screen.binding.verifyOtp.performClick();
        // The server's message text is shown in otpMessage. Waiting for it to be non-empty means
        // the reply has arrived.
        TestBackend.await(() -> screen.binding.otpMessage.getText().length() > 0);

        assertEquals("Wrong OTP", screen.binding.otpMessage.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.otpLayout.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void newPasswordIsStoredWithTheOtp() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.binding.forgotPassEmail.setText("reset52@example.com");
        forgot.binding.sendOtp.performClick();
        TestBackend.await(() -> forgot.binding.otpLayout.getVisibility() == View.VISIBLE);

        // The change-password screen takes the email and the OTP just stored as extras, as the
        // forgot-password screen would pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("userEmail", "reset52@example.com").putExtra("otp", otpFor("reset52@example.com"));
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        screen.binding.newPassword.setText("Newpass@1");
        screen.binding.confirmPassword.setText("Newpass@1");
        screen.binding.changePassword.performClick();
        TestBackend.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String password = null;
        // Keeps the password of the last user record with this email; it should now be the new
        // one.
        for (JsonElement u : stored("users")) {
            if ("reset52@example.com".equals(u.getAsJsonObject().get("email").getAsString())) {
                password = u.getAsJsonObject().get("password").getAsString();
            }
        }
        assertEquals("Newpass@1", password);
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        // Built without extras. The mismatch is caught locally, so the toast is there right after
        // the click with no backend wait.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.binding.newPassword.setText("Newpass@1");
        screen.binding.confirmPassword.setText("Newpass@2");
        screen.binding.changePassword.performClick();

        assertEquals(screen.getString(R.string.password_not_matching), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otpLoginSignsInTheStoredUser() throws Exception {
        OTPSignInActivity signIn = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        // The phone number goes into noDataText, which is the OTP sign-in screen's number field.
        signIn.binding.noDataText.setText("9000000001");
        signIn.binding.sendOtp.performClick();
        TestBackend.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(OTPAuthenticationActivity.class.getName(), next.getComponent().getClassName());

        OTPAuthenticationActivity auth = Robolectric.buildActivity(OTPAuthenticationActivity.class, next).setup().get();
        // Fills in the OTP the backend stored for this number, so verification signs in the
        // matching user. The check expects user 1.
        auth.binding.otpView.setOTP(otpFor("9000000001"));
        auth.binding.verify.performClick();
        TestBackend.await(() -> shadowOf(auth).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted(auth));
        assertEquals("1", new LoginManager(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void wrongSignInOtpShowsTheServersMessageAndStaysOnTheOtpStep() throws Exception {
        OTPSignInActivity signIn = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        signIn.binding.noDataText.setText("9000000001");
        signIn.binding.sendOtp.performClick();
        TestBackend.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        OTPAuthenticationActivity auth = Robolectric.buildActivity(OTPAuthenticationActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();

        // Chooses an OTP that cannot match, in the same way as the reset test. The check then
        // expects the server's Wrong OTP toast and no new screen.
        auth.binding.otpView.setOTP("0000".equals(otpFor("9000000001")) ? "1111" : "0000");
        auth.binding.verify.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertTrue(!auth.isFinishing());
    }

    @Test
    public void otpSignUpFillsTheProfileOfAUserWithoutAName() throws Exception {
        // User 53 is signed in and has no name yet. The OTP sign-up screen fills in that user's
        // profile.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("53");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOTPSignUpActivity.class).putExtra("phone", "9000000053");
        NewOTPSignUpActivity screen = Robolectric.buildActivity(NewOTPSignUpActivity.class, intent).setup().get();
        screen.binding.name.setText("Otp Student");
        // Chooses the entry at index 2 in the spinner and types a district. The register button
        // then sends the profile.
        screen.binding.spinner.setSelection(2);
        screen.binding.selectDistrict.setText("Pune");
        screen.binding.registerBtn.performClick();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        String name = null;
        for (JsonElement u : stored("users")) {
            // Finds user record 53 by its userid and reads the name the sign-up stored.
            if ("53".equals(u.getAsJsonObject().get("userid").getAsString())) {
                name = u.getAsJsonObject().get("name").getAsString();
            }
        }
        assertEquals("Otp Student", name);
    }

    @Test
    public void shortPhoneNumberAndWrongOtpAreRefused() throws Exception {
        OTPSignInActivity signIn = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        // A five-digit number is refused locally with a toast, so no OTP request is sent.
        signIn.binding.noDataText.setText("12345");
        signIn.binding.sendOtp.performClick();
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPAuthenticationActivity.class).putExtra("phone", "9000000001");
        OTPAuthenticationActivity auth = Robolectric.buildActivity(OTPAuthenticationActivity.class, intent).setup().get();
        // A wrong five-digit OTP still gets a reply toast from the backend, but no screen opens.
        auth.binding.otpView.setOTP("99999");
        auth.binding.verify.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void userSessionIsReportedToTheBackend() throws Exception {
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        // A bare AppCompatActivity hosts the view model, so the session post is tested without any
        // app screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Counts the session records before posting. The wait below then ends on the first new
        // record, and get(before) is that record because the new record goes at the end.
        int before = stored("post_user_session").size();
        new ViewModelProvider(host).get(UserSessionViewModel.class).postUserSession("session-a5");
        TestBackend.await(() -> {
            try {
                return stored("post_user_session").size() > before;
            } catch (Exception e) {
                return false;
            }
        });

        JsonArray sessions = stored("post_user_session");
        assertEquals(before + 1, sessions.size());
        assertTrue(sessions.get(before).toString().contains("session-a5"));
    }

    @Test
    public void logOutFromTheDrawerClearsTheUserAndGoesToTheStart() throws Exception {
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the intents the home screen started while it was set up. nextStarted then sees
        // only what the log-out starts.
        shadowOf(home).clearNextStartedActivities();
        ArrayList<View> views = new ArrayList<>();
        views.add(home.findViewById(R.id.drawer_layout));
        // A breadth-first walk over the drawer's view tree. Children are added to the list while
        // it is being walked, which is why an index loop is used and not for-each. Every TextView
        // that reads Log out is clicked; the walk does not stop at the first one.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TextView && "Log out".contentEquals(((TextView) views.get(i)).getText())) {
                views.get(i).performClick();
            } else if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }

        assertEquals(SplashActivity.class.getName(), nextStarted(home));
        // After log-out the stored user id is -1, the value that marks nobody as signed in.
        assertEquals("-1", new LoginManager(RuntimeEnvironment.getApplication()).getUserId());
    }
    // The online start runs in LauncherTest.
    @Test
    public void offlineSplashContinuesToSignInWithoutTiles() throws Exception {
        // With no connection, the splash screen skips fetching tiles and goes straight to sign-in.
        // No tile configuration is saved as a result.
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(SignInActivity.class.getName(), nextStarted(splash));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("TILES_PREFERENCES", 0).getString("TILES_CONFIG", null));
    }

    // Password sign-in runs in SignInActivityTest.
    @Test
    public void signInScreenLinksToForgotPasswordAndTheDialler() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Both links start their screens at once, with no backend call: first the forgot-password
        // screen, then a dial intent.
        screen.findViewById(R.id.sign_in_forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted(screen));

        screen.findViewById(R.id.sign_in_call).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineOtpRequestShowsTheNoConnectionMessage() {
        offline();
        OTPSignInActivity signIn = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        signIn.binding.noDataText.setText("9000000001");
        signIn.binding.sendOtp.performClick();
        // The no-connection toast comes from work posted to the main looper, so that work is run
        // first.
        ShadowLooper.idleMainLooper();

        assertEquals(signIn.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void aSharedCourseGetsALinkAndTheShareSheet() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Builds a share link for course 7, titled Physics Batch, of kind courses, with an empty
        // fourth value.
        new ViewModelProvider(screen).get(DynamicLinksViewModel.class)
                .generateDynamicLink(screen, new DynamicLinkModel("7", "Physics Batch", "courses", ""));
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text and the stream are
        // read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must hold the course title and, percent-encoded, the courses path with id
        // 7. The message argument prints the actual text if the check fails.
        assertTrue(text, text.contains("Physics Batch") && text.contains("links.example%2Fcourses%2F7"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
