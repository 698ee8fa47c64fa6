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
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the marketing reminders (items the user started to buy) in a small database and sets an
 * alarm for each, so MarketingNotificationReceiver shows it at its notifyWhen time. Each reminder
 * is stored under its item id, so pushing the same item again replaces it.
 */
public class MarketingNotifier extends SQLiteOpenHelper {
    private static final String DATABASE = "marketing_notifications.db";
    private static final String TABLE = "marketing_notification";
    /** Time between two reminders of the same item. */
    private static final long INTERVAL = AlarmManager.INTERVAL_DAY;

    private final Context context;
    private final Gson gson = new Gson();

    public MarketingNotifier(Context context) {
        super(context, DATABASE, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Stores a new reminder and sets its alarm. */
    public void push(MarketingNotification notification) {
        updateNotification(notification);
    }

    /** Stores the reminder (replacing the one for the same item) and sets its alarm again. */
    public void updateNotification(MarketingNotification notification) {
        ContentValues values = new ContentValues();
        values.put("id", notification.getId());
        values.put("data", gson.toJson(notification));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        schedule(notification);
    }

    /** The next reminder time: one interval after the previous one, or after now if that is later. */
    public long computeTime(long previous) {
        return Math.max(previous, System.currentTimeMillis()) + INTERVAL;
    }

    public long calculateNextNotifyWhen(long previous) {
        return computeTime(previous);
    }

    /** Sets the alarms of every stored reminder again (after sign-in, alarms of an earlier session may be gone). */
    public void send() {
        for (MarketingNotification notification : getNotifications()) {
            schedule(notification);
        }
    }

    public List<MarketingNotification> getNotifications() {
        List<MarketingNotification> notifications = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                notifications.add(gson.fromJson(cursor.getString(0), MarketingNotification.class));
            }
        }
        return notifications;
    }

    private void schedule(MarketingNotification notification) {
        // Named by string: the receiver is Kotlin and is built after this class.
        Intent intent = new Intent().setClassName(context, "com.tornevo.core.receiver.MarketingNotificationReceiver");
        intent.putExtra("notification", notification);
        // The item id is the request code, so each item keeps one pending alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getNotifyWhen(), pendingIntent);
    }
}
