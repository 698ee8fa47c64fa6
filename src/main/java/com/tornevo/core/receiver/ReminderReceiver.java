/*
 * Posts the reminder notification whenever it gets a broadcast. It never reads the Intent, so
 * TimerService can call onReceive directly with an empty one.
 */
package com.tornevo.core.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.tornevo.new_atulya_academy.R;

/**
 * The water-reminder alarm (below API 26): posts the reminder notification.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posts to channel id "1"; setAutoCancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(context.getString(R.string.water_reminder_title))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 5001 means each new reminder replaces the previous one instead of stacking.
        manager.notify(5001, builder.build());
    }
}
