/*
 * Cancels a shown notification by the int extra "id"; a null intent, a missing extra (read as -1)
 * or an id of zero or less leaves everything untouched.
 */
package com.tornevo.core.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            val id = intent.getIntExtra("id", -1)
            if (id > 0) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }
        }
    }
}
