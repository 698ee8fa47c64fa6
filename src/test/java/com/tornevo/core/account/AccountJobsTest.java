/*
 * Drives the account screens against the shared backend through Robolectric. Each test starts that
 * backend and, where needed, signs in by storing a user id through LoginManager. It then builds a
 * screen or hosts a fragment, clicks, waits with TestBackend.await for the answer on the main
 * thread, and checks toasts, started intents, list sizes or field contents. The offline cases
 * remove the active network, so the view models and screens answer with the no-connection text
 * instead of data.
 */
package com.tornevo.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.TestBackend;
import com.tornevo.core.Views;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.course.ui.HelpFragment;
import app.course.ui.ProfileFragment;
import app.course.ui.TelegramFragment;
import fragments.RequestFormFragment;
import g3.LoginManager;

/** Profile, help and request forms, feed and Telegram links, eligibility calculator. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Application app;

    @Before
    public void backend() throws Exception {
        // Starting first resets the view-model factory and file-provider caches and gives the
        // device a network, before any screen or view model is built.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The home screen records the sign-in in the database stand-in; later tests start without it. */
    @After
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().child("versions").removeValue();
        FirebaseDatabase.getInstance().getReference().child("userLogins").removeValue();
    }

    /** Adds the fragment to a plain screen of the app's theme, as MainActivity's content. */
    private static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because the window and its decor are created during setup
        // and take the theme at that point.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The offline tests expect the app to treat a null active network info as no connection.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void profileShowsTheServerDetailsAndSavesANewName() throws Exception {
        LoginManager session = new LoginManager(app);
        session.setUserId("151");
        ProfileFragment profile = host(new ProfileFragment());
        // The profile loads user 151's details from the server; the wait ends once the email field
        // shows the stored address.
        TestBackend.await(() -> profile.binding.emailText.getText().toString().equals("profile@example.com"));
        assertEquals("Profile Student", profile.binding.nameInput.getText().toString());

        profile.binding.nameInput.setText("Profile Student Renamed");
        // Saving sends the new name; the test then expects the session's stored name to follow it.
        profile.binding.saveButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Profile Student Renamed", session.getName());
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        new LoginManager(app).setUserId("151");
        ProfileFragment profile = host(new ProfileFragment());
        // No wait follows: the blank name is refused with a toast at once, before any request.
        profile.binding.nameInput.setText("");
        profile.binding.saveButton.performClick();

        assertEquals("Your Name cannot be blank", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedAadhaarImageIsUploaded() throws Exception {
        new LoginManager(app).setUserId("151");
        // A 4 by 4 PNG registered under a content URI serves as the picked image, so the upload
        // reads real image bytes through the content resolver.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/151");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png.toByteArray()));
        com.tornevo.core.activity.AadharActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.AadharActivity.class).setup().get();
        // Setting imageUri directly skips the picker; the upload reads this field when it starts.
        screen.imageUri = picked;
        // The third child of the layout's root view is clicked as the upload button, so reordering
        // that layout changes what this clicks.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        // The screen finishes after a successful upload, and isFinishing ends the wait.
        TestBackend.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("Aadhaar uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpFormIsSentAndCleared() throws Exception {
        HelpFragment help = host(new HelpFragment());
        help.binding.nameField.setText("Demo Student");
        help.binding.emailField.setText("demo@example.com");
        help.binding.mobileField.setText("9000000001");
        help.binding.messageField.setText("The video does not play.");
        // Position 1 is the second entry of the category list. The form is sent only when all
        // fields are filled, unlike the refused case below.
        help.binding.categorySpinner.setSelection(1);
        help.binding.submitButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.issue_submitted_successfully), ShadowToast.getTextOfLatestToast());
        // An empty name field shows that the form was reset after the server accepted it.
        assertEquals("", help.binding.nameField.getText().toString());
    }

    @Test
    public void incompleteHelpFormIsRefused() {
        HelpFragment help = host(new HelpFragment());
        help.binding.nameField.setText("Demo Student");
        // Only the name is filled, so the form is refused at once with the fill-all-fields message
        // and no wait is needed.
        help.binding.submitButton.performClick();

        assertEquals(app.getString(R.string.misc_fill_all_fields), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myHelpTicketsAreListed() throws Exception {
        new LoginManager(app).setUserId("1");
        MyHelpActivity screen = Robolectric.buildActivity(MyHelpActivity.class).setup().get();
        // The adapter appears once the tickets for user 1 have arrived, and the wait polls for it.
        RecyclerView list = (RecyclerView) screen.binding.recyclerView;
        TestBackend.await(() -> list.getAdapter() != null);

        // The copied store is expected to hold exactly one ticket for user 1.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void requestFormIsSent() throws Exception {
        new LoginManager(app).setUserId("1");
        RequestFormFragment form = host(new RequestFormFragment());
        ((EditText) form.binding.nameInput).setText("Demo Student");
        ((EditText) form.binding.phoneInput).setText("9000000001");
        ((EditText) form.binding.messageInput).setText("Please add a Hindi batch.");
        form.binding.submitButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The message field must be cleared after sending, while the toast only has to exist,
        // whatever its text.
        assertEquals("", ((EditText) form.binding.messageInput).getText().toString());
    }

    // The main menu's "Feed" opens the feed, which lists the academy's posts from the server.
    @Test
    public void menuFeedListsThePosts() throws Exception {
        new LoginManager(app).setUserId("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Views.withText(Views.root(home), "Feed").performClick();
        // getNextStartedActivity takes the intent the click started, and that intent is reused to
        // build the feed screen with the same extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());

        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().get();
        TestBackend.await(() -> Views.withText(Views.root(feed), "Admissions open for the new batch") != null);

        String shown = Views.texts(Views.root(feed));
        assertTrue(shown, shown.contains("Classes for the new batch begin"));
        // The second assertion names a stored post that the feed is expected to leave out.
        assertFalse(shown, shown.contains("Weekly quiz results are out"));
    }

    // A course's Telegram tab (with the arguments the folder course gives its tabs) shows the
    // course's group link, and a tap opens it.
    @Test
    public void telegramTabShowsAndOpensTheCourseLink() throws Exception {
        TelegramFragment tab = new TelegramFragment();
        Bundle arguments = new Bundle();
        arguments.putString("courseid", "1");
        arguments.putString("isPurchased", "0");
        arguments.putBoolean("isFolderCourse", true);
        tab.setArguments(arguments);
        host(tab);
        // The tab loads the link after it is shown, so the test waits for the link text before
        // clicking it.
        TestBackend.await(() -> Views.withText(tab.getView(), "https://t.me/example_course_1") != null);

        Views.withText(tab.getView(), "https://t.me/example_course_1").performClick();
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://t.me/example_course_1", open.getDataString());
    }

    @Test
    public void feedAndTelegramOfflineSayNoConnection() throws Exception {
        offline();
        Map<String, Object[]> feed = TestBackend.calls();
        // The view models are called directly with listeners that record each callback by name.
        // The default methods of the listener interfaces still run, but they are not recorded.
        new FeedViewModel(app).getFeed("1", TestBackend.listener(d3.FeedListener.class, feed), true, 0, false);
        Map<String, Object[]> telegram = TestBackend.calls();
        new TelegramViewModel(app).fetch(TestBackend.listener(listeners.TelegramListener.class, telegram), "1", "0");

        // Index 0 is the first argument of the recorded onMessage call; if that call is missing,
        // get returns null and the line fails with a NullPointerException.
        assertEquals(app.getString(R.string.no_connection), feed.get("onMessage")[0]);
        assertEquals(app.getString(R.string.no_connection), telegram.get("onMessage")[0]);
        assertFalse(feed.containsKey("onFeedLoaded") || telegram.containsKey("onDataLoaded"));
    }

    @Test
    public void calculatorFormLeadsToTheEligibleExams() throws Exception {
        new LoginManager(app).setUserId("1");
        EligibilityCalculatorActivity form = Robolectric.buildActivity(EligibilityCalculatorActivity.class).setup().get();
        // The click opens the result screen straight away, with no server call in between, so no
        // wait comes before reading the intent.
        form.stateInput.setText("Delhi");
        form.calculateButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(EligibilityCalculatorResultActivity.class.getName(), next.getComponent().getClassName());

        EligibilityCalculatorResultActivity result = Robolectric.buildActivity(EligibilityCalculatorResultActivity.class, next).setup().get();
        // The result screen fetches the exams itself, using the model in its intent, and sets the
        // adapter when they arrive.
        TestBackend.await(() -> result.eligibilityListRecycler.getAdapter() != null);

        assertEquals(2, result.eligibilityListRecycler.getAdapter().getItemCount());
    }

    @Test
    public void calculatorOfflineShowsNoData() throws Exception {
        offline();
        // An empty model under the calculator_model key is all the screen needs to start here.
        Intent intent = new Intent(app, EligibilityCalculatorResultActivity.class).putExtra("calculator_model", new com.tornevo.core.model.EligibilityCalculatorModel());
        EligibilityCalculatorResultActivity result = Robolectric.buildActivity(EligibilityCalculatorResultActivity.class, intent).setup().get();
        // One idle of the main looper runs the posted work, so the toast and the hidden list are
        // in place; no network answer is awaited.
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, result.eligibilityListRecycler.getVisibility());
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }
}
