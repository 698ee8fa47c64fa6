package dispatch;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;

/**
 * The notification builder the app writes as fields: notification is the builder's own
 * Notification (icon and flags written on it go into the built one); color, defaults,
 * onlyAlertOnce, timeoutAfter, contentIntent, number and channelId are that state of the builder,
 * handed to the matching setters when build() runs (so for these, set the field, not the setter).
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification;
    public int color = NotificationCompat.COLOR_DEFAULT;
    public int defaults;
    public boolean onlyAlertOnce;
    /** Milliseconds after which the notification is cancelled; 0 = never. */
    public long timeoutAfter;
    public PendingIntent contentIntent;
    public int number;
    public String channelId;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.channelId = channelId;
        this.notification = ownNotification();
    }

    /** NotificationCompat.Builder keeps the Notification it fills in a package-private field. */
    private Notification ownNotification() {
        try {
            Field field = NotificationCompat.Builder.class.getDeclaredField("mNotification");
            field.setAccessible(true);
            return (Notification) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("NotificationCompat.Builder has no mNotification", e);
        }
    }

    @Override
    public Notification build() {
        setColor(color);
        setDefaults(defaults);
        setOnlyAlertOnce(onlyAlertOnce);
        setTimeoutAfter(timeoutAfter);
        setContentIntent(contentIntent);
        setNumber(number);
        setChannelId(channelId);
        return super.build();
    }
}
