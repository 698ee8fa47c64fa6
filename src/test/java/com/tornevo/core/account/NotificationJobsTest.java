package com.tornevo.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.receiver.DismissNotificationReceiver;
import com.tornevo.core.receiver.MarketingNotificationReceiver;
import com.tornevo.core.viewmodel.NotificationViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.course.ui.JobNotificationFragment;
import g3.LoginManager;
import marketing.MarketingNotifier;

/** Jobs J78-J81: push notifications, dismissing, marketing offers, stored and job notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private Application app;
    private NotificationManager manager;

    @Before
    public void backend() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands a data message to the messaging service as its host does. */
    private static void push(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static Intent tapTarget(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    // J78
    @Test
    public void coursePushOpensTheCourseForASignedInUser() {
        new LoginManager(app).setUserId("1");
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

    // J79
    @Test
    public void ongoingPushIsDismissedByItsAction() {
        push("notification_id", "153", "title", "Live class", "body", "Class is on", "notification_title", "Live", "itemtype", "0", "ongoing", "1");
        Notification posted = shadowOf(manager).getNotification(153);
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent dismiss = shadowOf(posted.actions[0].actionIntent).getSavedIntent();

        new DismissNotificationReceiver().onReceive(app, dismiss);

        assertNull(shadowOf(manager).getNotification(153));
    }

    // J80
    @Test
    public void marketingOfferIsPostedAndCounted() {
        MarketingNotification offer = new MarketingNotification("Foundation Mathematics", "1", null, PurchaseType.Course, System.currentTimeMillis(), 0, true);
        MarketingNotifier notifier = new MarketingNotifier(app);
        notifier.push(offer);
        notifier.close();

        new MarketingNotificationReceiver().onReceive(app, new Intent(app, MarketingNotificationReceiver.class).putExtra("notification", offer));

        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Click here to enroll in Foundation Mathematics now.", shadowOf(posted).getContentText().toString());
        assertEquals(SliderCourseActivity.class.getName(), tapTarget(posted).getComponent().getClassName());
        MarketingNotifier reread = new MarketingNotifier(app);
        assertEquals(1, reread.getNotifications().get(0).getNoOfNotifications());
        reread.close();
    }

    // J81
    @Test
    public void pushedMessagesAreStoredForTheNotificationList() {
        push("notification_id", "154", "title", "Results", "body", "Quiz results are out", "notification_title", "Results", "itemtype", "0");
        push("notification_id", "154", "title", "Results", "body", "Quiz results are out", "notification_title", "Results", "itemtype", "0");

        NotificationViewModel list = new NotificationViewModel(app);
        assertEquals(1, list.getNotificationEntityList().size());
        assertEquals("Quiz results are out", list.getNotificationEntityList().get(0).message);
        assertTrue(list.isNotificationAlreadyPresent(154));
        assertEquals(2, new LoginManager(app).getUnreadNotificationCount());
    }

    @Test
    public void jobNotificationsAreListed() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        JobNotificationFragment jobs = new JobNotificationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jobs).commitNow();
        TestBackend.await(() -> jobs.adapter.items.size() == 1 && jobs.adapter.items.get(0) != null);

        assertEquals(1, jobs.recyclerView.getAdapter().getItemCount());
    }
}
