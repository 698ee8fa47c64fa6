/*
 * Turns incoming FCM data messages into system notifications and keeps a JSON list of received
 * notifications in app preferences. onMessageReceived copies the known data keys into a
 * NotificationItem. It then marks the item as a repeat when a stored item equals it or shares its
 * id, raises the unread counter and picks the tap target from itemType and login state. Finally it
 * configures a NotificationBuilder with actions, channel and timeout, and posts it either directly
 * or through a Glide image target. getNotificationList reads the prefs field that
 * onMessageReceived assigns first, so it must not run before a message arrives. onNewToken and
 * fetchFirebaseToken handle the registration token.
 */
package com.tornevo.core.firebase;

import a3.NotificationImageTarget;
import a3.TokenResultListener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import dispatch.NotificationBuilder;
import androidx.core.app.NotificationCompat.BigPictureStyle;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.receiver.DismissNotificationReceiver;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.content.ContextCompat;

import utils.AppUtils;
import g3.LoginManager;

import he.TokenHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

import com.google.gson.Gson;

import y2.NotificationItem;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Recreated from the application context at the start of every message; personalizeText reads
     * the user name through it, so it is only usable once onMessageReceived has begun.
     */
    public LoginManager session;


    /**
     * Returns the LiveData at once with no value set; TokenResultListener is handed the same
     * LiveData and receives the token request's result, so observers get the token later.
     */
    public static MutableLiveData<String> fetchFirebaseToken() {
        final MutableLiveData<String> fetchedStringLiveData = new MutableLiveData<>();

        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        instanceId.c(TokenHelper.getSenderId(instanceId.b)).j(new TokenResultListener(fetchedStringLiveData, 0));

        return fetchedStringLiveData;
    }

    /**
     * Both are assigned at the start of each onMessageReceived; getNotificationList and the final
     * save of the list go through them.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    @Override
    public final void onNewToken(String s) {
        // The flag goes to the default preferences of the LoginManager singleton's context, and
        // the token itself is stored by setFcmToken.
        PreferenceManager.getDefaultSharedPreferences(LoginManager.getInstance().context).edit().putBoolean("isTokenChanged", true).apply();
        LoginManager.getInstance().setFcmToken(s);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        session = new LoginManager(getApplicationContext());
        prefs = AppUtils.getSharedPreferences(this.getApplication());
        prefsEditor = prefs.edit();

        Timber.d(remoteMessage.getData().toString());

        // A message without a data payload is dropped entirely: no notification is posted, the
        // unread count is not raised and nothing is stored.
        if (remoteMessage.getData().size() == 0) {
            return;
        }

        NotificationItem notificationItem = new NotificationItem();

        try {
            // A non-numeric notification_id is only logged, and the item keeps its default id;
            // that id later serves as the notify() id and as the request code of every
            // PendingIntent.
            if (remoteMessage.getData().containsKey("notification_id")) {
                notificationItem.id = Integer.parseInt(remoteMessage.getData().getOrDefault("notification_id", null));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (remoteMessage.getData().containsKey("title")) {
            notificationItem.title = this.personalizeText(remoteMessage.getData().getOrDefault("title", null));
        }
        if (remoteMessage.getData().containsKey("body")) {
            notificationItem.message = this.personalizeText(remoteMessage.getData().getOrDefault("body", null));
        }
        // This check runs after body, so a textmsg value replaces the personalized body and is not
        // itself personalized.
        if (remoteMessage.getData().containsKey("textmsg")) {
            notificationItem.message = (String) remoteMessage.getData().getOrDefault("textmsg", null);
        }
        if (remoteMessage.getData().containsKey("itemtype")) {
            notificationItem.itemType = (String) remoteMessage.getData().getOrDefault("itemtype", null);
        }
        if (remoteMessage.getData().containsKey("itemid")) {
            notificationItem.itemId = (String) remoteMessage.getData().getOrDefault("itemid", null);
        }
        if (remoteMessage.getData().containsKey("url")) {
            notificationItem.url = (String) remoteMessage.getData().getOrDefault("url", null);
        }
        if (remoteMessage.getData().containsKey("image")) {
            notificationItem.image = (String) remoteMessage.getData().getOrDefault("image", null);
        }
        if (remoteMessage.getData().containsKey("notification_title")) {
            // When notification_title is empty, the title falls back to the message title if
            // itemType is "0" and to a fixed brand name otherwise. This relies on itemtype having
            // been read above. If the key is absent, notificationTitle stays unset.
            if (AppUtils.isEmptyText((String) remoteMessage.getData().getOrDefault("notification_title", null))) {
                notificationItem.notificationTitle = (notificationItem.itemType.equals("0") ? notificationItem.title : "Bright Path Classes");
            } else
                notificationItem.notificationTitle = this.personalizeText(remoteMessage.getData().getOrDefault("notification_title", null));
        }
        if (remoteMessage.getData().containsKey("ongoing")) {
            // Only the exact string "1" turns this flag (and show_buy below) on; any other value,
            // such as "true", leaves it false.
            notificationItem.ongoing = Objects.equals(remoteMessage.getData().getOrDefault("ongoing", null), "1") ;
        }
        if (remoteMessage.getData().containsKey("show_buy")) {
            notificationItem.showBuy = Objects.equals(remoteMessage.getData().getOrDefault("show_buy", null), "1") ;
        }
        if (remoteMessage.getData().containsKey("phone_number")) {
            notificationItem.phoneNumber = remoteMessage.getData().getOrDefault("phone_number", null);
        }
        if (remoteMessage.getData().containsKey("dismiss_after")) {
            // dismiss_after arrives in seconds and is converted to milliseconds, so "30" becomes
            // 30000. A value that is not a number throws here.
            notificationItem.dismissAfter = Long.parseLong(remoteMessage.getData().getOrDefault("dismiss_after", null)) * 1000L ;
        }

        notificationItem.timestamp = String.valueOf(System.currentTimeMillis());

        // A notification counts as the same when it is already stored or shares a stored id
        boolean isSameNotification = false;
        if (!AppUtils.isEmptyList(this.getNotificationList())) {
            ArrayList<NotificationItem> savedNotifications = this.getNotificationList();
            // getNotificationList deserializes afresh on each call, so the stored JSON is parsed
            // twice. contains depends on NotificationItem.equals, and the id loop also catches a
            // stored item with the same id but different fields.
            if (savedNotifications.contains(notificationItem)) {
                isSameNotification = true;
            } else {
                for (NotificationItem saved : savedNotifications) {
                    if (saved.id == notificationItem.id) {
                        isSameNotification = true;
                        break;
                    }
                }
            }
        }
        Timber.d("Notification - %s | Same Notification - %s", notificationItem.toString(), isSameNotification);

        // The counter rises for every data message, repeats included, and is written to the
        // default preferences of the session's context.
        int unreadCount = this.session.getUnreadNotificationCount() + 1;
        PreferenceManager.getDefaultSharedPreferences(this.session.context).edit().putInt("unreadNotification", unreadCount).apply();


        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The splash screen in a fresh task is the default target; it stays the target when the
        // user is logged out or when itemType matches no case below.
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boolean is_notification = true;

        if (!this.session.isLoggedOut()) {
            // itemType must parse as an integer here; a missing or non-numeric value throws
            // NumberFormatException, which nothing in this method catches.
            switch (Integer.parseInt(notificationItem.itemType)) {
                case 1:
                    notificationIntent = new Intent(this, SliderCourseActivity.class);
                    notificationIntent.putExtra("type", notificationItem.itemType);
                    notificationIntent.putExtra("id", notificationItem.itemId);
                    notificationIntent.putExtra("url", notificationItem.url);
                    notificationIntent.putExtra("is_notification", is_notification);

                    break;
                case 2:
                    notificationIntent = new Intent(this, SliderTestSeriesActivity.class);
                    notificationIntent.putExtra("type", notificationItem.itemType);
                    notificationIntent.putExtra("id", notificationItem.itemId);
                    notificationIntent.putExtra("is_notification", is_notification);
                    break;
                case 10:
                    notificationIntent = new Intent(this, TimeTableVideoActivity.class);
                    notificationIntent.putExtra("is_notification", is_notification);
                    break;
                case 7:
                    notificationIntent = new Intent(this, FolderNewCourseDetailActivity.class);
                    notificationIntent.putExtra("type", notificationItem.itemType);
                    notificationIntent.putExtra("id", notificationItem.itemId);
                    notificationIntent.putExtra("is_notification", is_notification);
                    break;
                case 3:
                    notificationIntent = new Intent(this, YoutubePlayerActivity.class);
                    notificationIntent.putExtra("title", notificationItem.title);
                    notificationIntent.putExtra("url", notificationItem.url);
                    notificationIntent.putExtra("is_notification", is_notification);
                    break;
                case 4:
                    // For type 4, YouTube links open in the YouTube app when its package is
                    // installed; every other case opens the link in WebViewActivity.
                    if (AppUtils.isYoutubeUrl(notificationItem.url)) {
                        if (AppUtils.isPackageInstalled(this, AppUtils.getString(R.string.youtube_package))) {
                            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationItem.url));
                        } else {
                            notificationIntent = new Intent(this, WebViewActivity.class);
                            notificationIntent.putExtra("url", notificationItem.url);
                            notificationIntent.putExtra("is_notification", is_notification);
                        }
                    } else {
                        notificationIntent = new Intent(this, WebViewActivity.class);
                        notificationIntent.putExtra("url", notificationItem.url);
                        notificationIntent.putExtra("is_notification", is_notification);
                    }
                    break;
            }
        }

        NotificationBuilder builder = new NotificationBuilder(this, "new_atulya_academy");
        int sdkInt = Build.VERSION.SDK_INT;

        builder.notification.icon = R.drawable.ic_notification_icon;
        builder.color = ContextCompat.getColor(this, R.color.app_color);

        // A repeat uses all system defaults (-1 is Notification.DEFAULT_ALL) but alerts only once,
        // so reposting an existing id does not alert again. A new item sets no defaults and plays
        // the default notification sound instead.
        if (isSameNotification) {
            builder.setContentTitle(notificationItem.notificationTitle);
            builder.setContentText(notificationItem.message);
            builder.defaults = -1;
            builder.setStyle(new BigPictureStyle());
            builder.onlyAlertOnce = true;
            builder.setAutoCancel(true);
        } else {
            builder.setContentTitle(notificationItem.notificationTitle);
            builder.setContentText(notificationItem.message);
            builder.defaults = 0;
            builder.setStyle(new BigPictureStyle());
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setAutoCancel(true);
        }

        if (notificationItem.ongoing) {
            // The user cannot swipe away an ongoing notification, and the Dismiss action below is
            // added only in that case.
            builder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            builder.notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        }

        if (notificationItem.dismissAfter != 0) {
            // Takes milliseconds; the system cancels the notification after that delay, and a zero
            // value leaves no timeout set.
            builder.timeoutAfter = notificationItem.dismissAfter;
        }

        if (notificationItem.ongoing) {
            Intent dismissIntent = new Intent(this, DismissNotificationReceiver.class);
            dismissIntent.putExtra("id", notificationItem.id);
            // The notification id is the request code, so each notification gets its own
            // broadcast. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with that code, so
            // the receiver sees the current extras.
            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(this, notificationItem.id, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.addAction(0, "Dismiss", dismissPendingIntent);
        }

        // On API 23 and up the intent is immutable; below that it is one-shot and fires at most
        // once.
        PendingIntent contentIntent = sdkInt >= Build.VERSION_CODES.M ?
                PendingIntent.getActivity(this, notificationItem.id, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
                :
                PendingIntent.getActivity(this, notificationItem.id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        // With show_buy set, the tap target becomes a Buy Now button and the notification body
        // gets no content intent. Otherwise a tap on the body opens the target.
        if (notificationItem.showBuy) {
            builder.addAction(R.drawable.buy_now, "Buy Now", contentIntent);
        } else
            builder.contentIntent = contentIntent;

        if (!AppUtils.isEmptyText(notificationItem.phoneNumber)) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // The Call button opens the dialer prefilled with the number, for example tel:12345;
            // ACTION_DIAL does not place the call itself.
            phoneIntent.setData(Uri.parse("tel:" + notificationItem.phoneNumber));

            PendingIntent callPendingIntent = sdkInt >= Build.VERSION_CODES.M ?
                    PendingIntent.getActivity(this, notificationItem.id, phoneIntent, PendingIntent.FLAG_IMMUTABLE)
                    :
                    PendingIntent.getActivity(this, notificationItem.id, phoneIntent, PendingIntent.FLAG_ONE_SHOT);

            builder.addAction(R.drawable.ic_phone, "Call", callPendingIntent);
        }

        // Channels exist only from API 26. Creating a channel with an existing id again does not
        // reset the user's settings for it. The badge number is the session's unread count.
        if (sdkInt >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("new_atulya_academy", "bright_path_classes", importance);
            notificationChannel.setShowBadge(true);

            builder.number = session.getUnreadNotificationCount();
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder.channelId = "new_atulya_academy";
        }

      // With an image URL, Glide loads the bitmap asynchronously and the builder, item and manager
      // are handed to NotificationImageTarget instead of notifying here. The list is saved below
      // without waiting for the load.
      if (!AppUtils.isEmptyText(notificationItem.image)) {
            Glide.with(this)
                    .asBitmap()
                    .load(notificationItem.image)
                    .into(new NotificationImageTarget(this, builder, notificationItem, mNotificationManager));
    } else {
            notifyWithBuilder(notificationItem.id, builder, mNotificationManager);
        }

        // The stored list is reloaded, and the item is appended only if no stored item has its id.
        // For example, stored ids [4, 7] and an incoming id 7 leave the list unchanged. commit
        // writes synchronously.
        ArrayList<NotificationItem> notificationList = this.getNotificationList();
        boolean isNotificationExists = false;
        for (NotificationItem saved : this.getNotificationList()) {
            if (notificationItem.id == saved.id) {
                isNotificationExists = true;
                break;
            }
        }
        if (!isNotificationExists) notificationList.add(notificationItem);
        prefsEditor.putString("NOTIFICATION_LIST", new Gson().toJson(notificationList));
        prefsEditor.commit();
    }

    public final ArrayList<NotificationItem> getNotificationList() {
        Type listType = new NotificationListTypeToken().getType();
        // A missing key yields null, which Gson returns as null, so an empty list is returned;
        // prefs must already be assigned.
        ArrayList<NotificationItem> notifications = new Gson().fromJson(prefs.getString("NOTIFICATION_LIST", null), listType);
        return notifications == null ? new ArrayList<>() : notifications;
    }

    /**
     * Every "{name}" is replaced with the session's user name, or removed when the name is empty.
     * With name X, "Hi {name}!" becomes "Hi X!"; with no name it becomes "Hi !". Null or empty
     * input is returned unchanged.
     */
    public final String personalizeText(String body) {
        if (AppUtils.isEmptyText(body)) return body;
        if (body.contains("{name}")) {
            String name = this.session.getUserName();
            return AppUtils.isEmptyText(name) ?
                    body.replace("{name}", "") :
                    body.replace("{name}", name);
        }
        return body;
    }

    public final void notifyWithBuilder(int ID, NotificationBuilder builder, NotificationManager mNotificationManager) {
        // Calling notify() with an id that is already showing replaces that notification instead
        // of adding a second one.
        mNotificationManager.notify(ID, builder.build());
    }
}
