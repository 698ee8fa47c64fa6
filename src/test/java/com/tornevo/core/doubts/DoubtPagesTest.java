/*
 * Robolectric tests that reach the doubt screens by tapping through the app, from the home
 * drawer's "My doubts" or from the course catalogue into a course page. Each test runs after
 * signedIn has started the test backend and signed in user 1. Waits use TestBackend.await on a
 * condition over the rendered views, because loads and writes finish asynchronously. The drawer
 * test seeds doubts and exams in the Realtime Database itself. The course tests use the courses
 * and doubts the backend serves and check stored requests through VideoJobsTest.storedWith.
 */
package com.tornevo.core.doubts;

import static com.tornevo.core.Views.root;
import static com.tornevo.core.Views.row;
import static com.tornevo.core.Views.texts;
import static com.tornevo.core.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.video.VideoJobsTest;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.course.ui.CourseDetailFragment;

import g3.LoginManager;

/** The doubts pages: the drawer's "My doubts" and a course page's doubts. */
@RunWith(RobolectricTestRunner.class)
public class DoubtPagesTest {

    /**
     * Application context set in signedIn and used to build intents for the catalogue screen.
     */
    private Context context;

    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        context = RuntimeEnvironment.getApplication();
        LoginManager user = new LoginManager(context);
        user.setUserId("1");
        user.setName("Demo User");
    }

    /** A doubt as the app stores it in the Realtime Database, under its id. */
    private static void storeDoubt(DatabaseReference doubts, String id, String text, String exam, String userId, String userName) {
        DoubtsModel doubt = new DoubtsModel(text, exam, userId, userName, "", "", 1700000000000L);
        // The id is set on the model as well as used as the child key, so a stored node and its id
        // field agree.
        doubt.setDoubtId(id);
        doubts.child(id).setValue(doubt);
    }

    @Test
    public void myDoubtsFromTheDrawerListsPostsAndDeletes() throws Exception {
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        // The doubts node is cleared first, so only the three doubts stored below can be listed.
        database.child("doubts").removeValue();
        database.child("exams").setValue(Arrays.asList("JEE Main", "NEET"));
        storeDoubt(database.child("doubts"), "d1", "What is the vertex of y = x^2 - 4x?", "JEE Main", "1", "Demo User");
        storeDoubt(database.child("doubts"), "d2", "Which force keeps a satellite in orbit?", "NEET", "1", "Demo User");
        // Posted by user 2, so the signed-in user's "My doubts" must leave it out, as checked
        // below.
        storeDoubt(database.child("doubts"), "d3", "How is molarity defined?", "NEET", "2", "Asha");
        ShadowLooper.idleMainLooper();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        withText(root(home), "My doubts").performClick();
        Activity page = Robolectric.buildActivity(DoubtActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits for a doubt of the signed-in user to render before reading the page's text.
        TestBackend.await(() -> withText(root(page), "Which force keeps a satellite in orbit?") != null);

        String shown = texts(root(page));
        assertTrue(shown, shown.contains("What is the vertex of y = x^2 - 4x?"));
        assertFalse(shown, shown.contains("How is molarity defined?"));

        // Asking opens the input, the text is set, and submit posts it; the await then waits for
        // the new doubt to appear.
        page.findViewById(R.id.ask_doubt).performClick();
        ((EditText) page.findViewById(R.id.doubt_input)).setText("How many real roots can a cubic have?");
        page.findViewById(R.id.doubt_submit).performClick();
        TestBackend.await(() -> withText(root(page), "How many real roots can a cubic have?") != null);
        assertTrue(texts(root(page)), withText(root(page), "How many real roots can a cubic have?") != null);

        // Tapping the doubt's row opens it, which makes the delete button available.
        row(withText(root(page), "What is the vertex of y = x^2 - 4x?")).performClick();
        page.findViewById(R.id.delete_doubt).performClick();
        // Waits until the deleted doubt is no longer rendered.
        TestBackend.await(() -> withText(root(page), "What is the vertex of y = x^2 - 4x?") == null);

        assertNull(texts(root(page)), withText(root(page), "What is the vertex of y = x^2 - 4x?"));
        // The other doubt is still shown, so delete removed only the opened one.
        assertTrue(texts(root(page)), withText(root(page), "Which force keeps a satellite in orbit?") != null);
    }

    @Test
    public void aCoursePageListsItsDoubtsAndStoresAComment() throws Exception {
        Activity catalogue = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class)).setup().get();
        TestBackend.await(() -> withText(root(catalogue), "Engineering") != null);
        // Tapping the category loads its courses; the course's action button then starts the
        // course page, whose intent is replayed below.
        row(withText(root(catalogue), "Engineering")).performClick();
        TestBackend.await(() -> withText(root(catalogue), "Foundation Mathematics") != null);
        row(withText(root(catalogue), "Foundation Mathematics")).findViewById(R.id.action_button).performClick();
        Activity page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(catalogue).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> withText(root(page), "Why does a negative discriminant give no real roots?") != null);

        assertTrue(texts(root(page)), withText(root(page), "How is the sum of the roots of a quadratic found?") != null);
        // Opening the doubt loads its answer, which the await waits for before commenting.
        row(withText(root(page), "How is the sum of the roots of a quadratic found?")).performClick();
        TestBackend.await(() -> withText(root(page), "It is -b/a, from comparing the two forms of the equation.") != null);
        ((EditText) page.findViewById(R.id.comment_input)).setText("Thank you, that settles it.");
        page.findViewById(R.id.send_comment).performClick();
        TestBackend.await(() -> withText(root(page), "Thank you, that settles it.") != null);

        // The backend must have received an add_doubt_comment request whose comment field holds
        // the sent text.
        assertTrue(VideoJobsTest.storedWith("add_doubt_comment", "comment", "Thank you, that settles it."));
        assertEquals("", ((EditText) page.findViewById(R.id.comment_input)).getText().toString());
    }

    /** A course page left while the user's own doubt is being deleted takes the server's answer without a view. */
    @Test
    public void aCoursePageLeftWhileItsDoubtIsDeleted() throws Exception {
        Activity catalogue = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class)).setup().get();
        TestBackend.await(() -> withText(root(catalogue), "Engineering") != null);
        row(withText(root(catalogue), "Engineering")).performClick();
        TestBackend.await(() -> withText(root(catalogue), "Foundation Mathematics") != null);
        row(withText(root(catalogue), "Foundation Mathematics")).findViewById(R.id.action_button).performClick();
        // The controller is kept so the test can drive the page's lifecycle after the delete tap.
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(catalogue).getNextStartedActivity()).setup();
        CourseDetailActivity page = controller.get();
        TestBackend.await(() -> withText(root(page), "Why does a negative discriminant give no real roots?") != null);
        ((EditText) page.findViewById(R.id.doubt_input)).setText("Is a double root counted twice?");
        page.findViewById(R.id.ask_doubt).performClick();
        TestBackend.await(() -> withText(root(page), "Is a double root counted twice?") != null);
        row(withText(root(page), "Is a double root counted twice?")).performClick();
        // The fragment is taken by tag before the page is destroyed, so its openedDoubt field can
        // still be inspected afterwards.
        CourseDetailFragment course = (CourseDetailFragment) page.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment");

        page.findViewById(R.id.delete_doubt).performClick();
        // The page is paused, stopped and destroyed right after the delete tap, before the server
        // answers.
        controller.pause().stop().destroy();
        // The answer still clears openedDoubt although the fragment no longer has a view.
        TestBackend.await(() -> course.openedDoubt == null);

        assertNull(course.openedDoubt);
        // Once the delete is answered, no add_doubt request with that doubt text is expected to
        // remain stored.
        assertFalse(VideoJobsTest.storedWith("add_doubt", "doubt", "Is a double root counted twice?"));
    }
}
