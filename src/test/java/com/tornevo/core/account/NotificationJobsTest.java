/*
 * Robolectric tests pass push data messages to MyFirebaseMessagingService, then read what the
 * shadowed NotificationManager recorded: the text, the tap target and the actions of each
 * notification. Every test starts the backend and caches the application and its notification
 * manager in `@Before`. `@After` removes the "versions" and "userLogins" database nodes. A user id
 * set through LoginManager before a push or screen decides where a tap leads. The job-notification
 * tests host the fragment in a plain AppCompatActivity and wait for its one stored item.
 */
package com.tornevo.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.TestBackend;
import com.tornevo.core.Views;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.core.receiver.DismissNotificationReceiver;
import com.tornevo.core.receiver.MarketingNotificationReceiver;
import com.tornevo.new_atulya_academy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.course.ui.JobNotificationFragment;
import fragment.NotificationFragment;
import g3.LoginManager;
import marketing.MarketingNotifier;

/** Push notifications, dismissing, marketing offers, stored and job notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private Application app;
    private NotificationManager manager;

    @Before
    public void backend() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Kept for the whole test, because `shadowOf(manager)` looks up posted notifications by
        // the id they were posted under.
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The home screen records the sign-in in the database stand-in; later tests start without it. */
    @After
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().child("versions").removeValue();
        FirebaseDatabase.getInstance().getReference().child("userLogins").removeValue();
    }

    /** Hands a data message to the messaging service as its host does. */
    private static void push(String... keyValues) {
        Bundle data = new Bundle();
        // Arguments alternate key, value; an odd count throws at `keyValues[i + 1]`. For example,
        // ("title", "Hello") gives one bundle entry.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        // Each call builds and creates a new service instance and calls `onMessageReceived`
        // directly with the bundle wrapped as a RemoteMessage.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static Intent tapTarget(Notification notification) {
        // The shadow gives back the Intent the PendingIntent was built from, so its component and
        // extras can be checked without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void coursePushOpensTheCourseForASignedInUser() {
        // The user is signed in before the push; `pushToASignedOutUserOpensTheSplash` sends the
        // same item fields without this and gets the splash screen.
        new LoginManager(app).setUserId("1");
        // "notification_id" 151 is the id the notification is posted under. With itemtype "1" and
        // itemid "1", the tap opens the course screen with extra "id" = "1".
        push("notification_id", "151", "title", "New course", "body", "Foundation Mathematics is live", "notification_title", "New course", "itemtype", "1", "itemid", "1");

        Notification posted = shadowOf(manager).getNotification(151);
        assertNotNull(posted);
        assertEquals("Foundation Mathematics is live", shadowOf(posted).getContentText().toString());
        Intent target = tapTarget(posted);
        assertEquals(SliderCourseActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getStringExtra("id"));
    }

    @Test
    public void pushToASignedOutUserOpensTheSplash() {
        push("notification_id", "152", "title", "Hello", "body", "News", "notification_title", "News", "itemtype", "1", "itemid", "1");

        assertEquals(SplashActivity.class.getName(), tapTarget(shadowOf(manager).getNotification(152)).getComponent().getClassName());
    }

    @Test
    public void ongoingPushIsDismissedByItsAction() {
        // With itemtype "0" and ongoing "1", the notification must carry FLAG_ONGOING_EVENT and
        // have a dismiss intent as its first action.
        push("notification_id", "153", "title", "Live class", "body", "Class is on", "notification_title", "Live", "itemtype", "0", "ongoing", "1");
        Notification posted = shadowOf(manager).getNotification(153);
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent dismiss = shadowOf(posted.actions[0].actionIntent).getSavedIntent();

        // The receiver is invoked directly with the action's saved intent instead of sending the
        // PendingIntent.
        new DismissNotificationReceiver().onReceive(app, dismiss);

        assertNull(shadowOf(manager).getNotification(153));
    }

    // Tapping "Buy" on a course queues an offer reminder; when its alarm goes off the receiver
    // posts the offer, whose tap opens the course, and counts it.
    @Test
    public void buyTapSchedulesTheOfferWhichOpensTheCourse() throws Exception {
        new LoginManager(app).setUserId("1");
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class, new Intent(app, SliderCourseActivity.class).putExtra("id", "1")).setup().get();
        // The test waits until the course name is shown, so the buy tap acts on a loaded course.
        TestBackend.await(() -> Views.withText(Views.root(course), "Foundation Mathematics") != null);
        course.buyCourseLayout.performClick();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(MarketingNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Sending the alarm's PendingIntent fires it at once instead of waiting for its time.
        // Idling the main looper delivers the broadcast to the receiver.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        // The offer is expected under notification id 1.
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Click here to enroll in Foundation Mathematics now.", shadowOf(posted).getContentText().toString());
        Intent target = tapTarget(posted);
        assertEquals(SliderCourseActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getStringExtra("id"));
        // A fresh MarketingNotifier reads the stored count, which should be 1 after one offer. It
        // is closed after the check.
        MarketingNotifier reread = new MarketingNotifier(app);
        assertEquals(1, reread.getNotifications().get(0).getNoOfNotifications());
        reread.close();
    }

    // Pushed messages are stored once each; the home screen's badge counts them and its
    // Notifications tab lists them.
    @Test
    public void pushedMessagesAreListedOnTheNotificationsTab() throws Exception {
        new LoginManager(app).setUserId("1");
        push("notification_id", "154", "title", "Results", "body", "Quiz results are out", "notification_title", "Results", "itemtype", "0");
        // The identical message, id 154, is pushed twice. The badge is expected to read "2", while
        // the tab is expected to list one row.
        push("notification_id", "154", "title", "Results", "body", "Quiz results are out", "notification_title", "Results", "itemtype", "0");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2", home.notificationCount.getText().toString());
        home.findViewById(R.id.navigation_notifications).performClick();
        // Idling the looper lets the tab click's fragment change complete before the fragment is
        // looked up by its tag.
        ShadowLooper.idleMainLooper();

        NotificationFragment page = (NotificationFragment) home.getSupportFragmentManager().findFragmentByTag("NotificationFragment");
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        assertNotNull(Views.withText(page.getView(), "Quiz results are out"));
    }

    @Test
    public void jobNotificationsAreListed() throws Exception {
        JobNotificationFragment jobs = jobNotifications();

        assertEquals(1, jobs.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void jobNotificationIsShared() throws Exception {
        JobNotificationFragment jobs = jobNotifications();
        // Idling lets the list lay out, so a view holder exists at position 0 before its share
        // layout is clicked.
        ShadowLooper.idleMainLooper();
        ((app.adapter.NotesAdapter.NotesViewHolder) jobs.recyclerView.findViewHolderForAdapterPosition(0)).binding.shareLayout.performClick();

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(jobs.requireActivity()).getNextStartedActivity().getAction());
    }

    /** The job notifications page on a plain screen, once its one stored notification is listed. */
    private static JobNotificationFragment jobNotifications() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before `setup()` runs `onCreate`, because AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        JobNotificationFragment jobs = new JobNotificationFragment();
        // `commitNow` attaches the fragment into the content view synchronously, so its adapter
        // exists for the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jobs).commitNow();
        // The wait requires exactly one item and a non-null first entry, which both job tests rely
        // on.
        TestBackend.await(() -> jobs.adapter.items.size() == 1 && jobs.adapter.items.get(0) != null);
        return jobs;
    }
}
