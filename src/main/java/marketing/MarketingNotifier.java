package marketing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.tornevo.core.model.Basic;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the "special offer" reminders of items the user started to buy and schedules each one
 * with the AlarmManager; MarketingNotificationReceiver shows it when it is due and asks for the
 * next time (calculateNextNotifyWhen) and the stored copy to be updated.
 */
public class MarketingNotifier extends SQLiteOpenHelper {

    private static final String TABLE = "marketing_notifications";
    private static final String RECEIVER = "com.tornevo.core.receiver.MarketingNotificationReceiver";

    private final Context context;
    private final Gson gson = new Gson();

    public MarketingNotifier(Context context) {
        super(context, "marketing_notifications.db", null, 1);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    private static Basic basic() {
        ConfigurationModel config = com.paytm.pgsdk.e_2.X();
        return config == null ? null : config.getBasic();
    }

    private static long toLong(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The first reminder time: the configured delay (minutes) after the given time, or after now when it is 0. */
    public long computeTime(long from) {
        Basic basic = basic();
        long delayMinutes = toLong(basic == null ? null : basic.getMARKETING_NOTIFICATIONS_DELAY_IN_MINS(), 60L);
        long base = from == 0L ? System.currentTimeMillis() : from;
        return base + delayMinutes * 60_000L;
    }

    /** The next reminder time, counted from the previous one by the configured frequency (hours). */
    public long calculateNextNotifyWhen(long previous) {
        Basic basic = basic();
        long hours = toLong(basic == null ? null : basic.getMARKETING_NOTIFICATIONS_FREQUENCY(), 24L);
        return previous + hours * 3_600_000L;
    }

    /** Stores the reminder (replacing an earlier one for the same item) and schedules it. */
    public void push(MarketingNotification notification) {
        Basic basic = basic();
        if (basic != null && "0".equals(basic.getMARKETING_NOTIFICATIONS())) {
            return;
        }
        save(notification);
        schedule(notification);
    }

    /** Stores the updated reminder and schedules its next showing. */
    public void updateNotification(MarketingNotification notification) {
        save(notification);
        schedule(notification);
    }

    /** Schedules every stored reminder again (after sign-up); ones already due are moved to the next delay. */
    public void send() {
        Basic basic = basic();
        if (basic != null && "0".equals(basic.getSIGNUP_NOTIFICATIONS())) {
            return;
        }
        long now = System.currentTimeMillis();
        for (MarketingNotification notification : getNotifications()) {
            if (notification.getNotifyWhen() < now) {
                notification.setNotifyWhen(computeTime(0L));
                save(notification);
            }
            schedule(notification);
        }
    }

    public List<MarketingNotification> getNotifications() {
        List<MarketingNotification> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), MarketingNotification.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void save(MarketingNotification notification) {
        ContentValues values = new ContentValues();
        values.put("id", notification.getType().getKey() + ":" + notification.getId());
        values.put("data", gson.toJson(notification));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void schedule(MarketingNotification notification) {
        Intent intent = new Intent();
        intent.setClassName(context, RECEIVER);
        intent.putExtra("notification", notification);
        int requestCode = (notification.getType().getKey() + ":" + notification.getId()).hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getNotifyWhen(), pendingIntent);
        }
    }
}
