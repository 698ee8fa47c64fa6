/*
 * Turns a broadcast into a purchase-offer notification for a scheduled marketing record, a random
 * record, or both when both extras are present. Each branch builds text from the item type and
 * attaches a tap intent from createTargetIntent. It then either hands the builder to an image
 * target, which Glide calls later to post it, or posts it at once with the app logo. A marketing
 * record is then rescheduled and saved through MarketingNotifier, while a random one only clears
 * its stored preference key.
 */
package com.tornevo.core.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.SliderTestSeriesActivity
import com.tornevo.core.activity.SplashActivity
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RandomNotificationModel
import com.tornevo.new_atulya_academy.R
import com.bumptech.glide.Glide
import dispatch.BigPictureStyle
import dispatch.NotificationBuilder
import timber.log.Timber
import marketing.MarketingNotifier
import utils.AppUtils

class MarketingNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Either extra may be absent; each is handled on its own below, so one broadcast can post
        // two notifications.
        val notification = intent.getSerializableExtra("notification") as MarketingNotification?

        val randomNotification = intent.getSerializableExtra("random_notification") as RandomNotificationModel?
        if (notification != null) {
            val targetIntent = createTargetIntent(context, notification.type.key, notification.id)

            // Both branches post on channel "1" with the same title; only the content text varies
            // by type.
            val builder = NotificationBuilder(context, "1")
            builder.notification.icon = R.drawable.ic_notification_icon
            builder.setContentTitle("Special offer price. Limited time left.")
            // Course and FolderCourse read "enroll in" and any other type reads "buy"; e.g. an
            // item titled X of another type shows "Click here to buy X now."
            val contentText = when (notification.type) {
                PurchaseType.Course -> "Click here to enroll in ${notification.title} now."
                PurchaseType.FolderCourse -> "Click here to enroll in ${notification.title} now."
                else -> "Click here to buy ${notification.title} now."
            }
            builder.setContentText(contentText)
            // The request code is the numeric id, so each record gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras if one already exists for that id, and
            // FLAG_IMMUTABLE keeps its contents fixed.
            builder.contentIntent = PendingIntent.getActivity(context, notification.id.toInt(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // With an image URL, MarketingImageTarget posts the notification asynchronously, so
            // the bookkeeping below runs before the notification appears.
            if (!AppUtils.isNullOrEmpty(notification.image)) {
                Glide.with(context).asBitmap().load(notification.image).into(MarketingImageTarget(builder, context, notification))
            } else {
                // Without an image, the bundled logo fills both the large icon and the expanded
                // picture, and the notification is posted immediately.
                val logo = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)
                builder.setLargeIcon(logo)
                val bigPictureStyle = BigPictureStyle()
                bigPictureStyle.bigPicture = logo
                bigPictureStyle.prepare()
                builder.setStyle(bigPictureStyle)
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.notify(notification.id.toInt(), builder.build())
            }

            Timber.d("Notified - ${notification.title}")
            val notifier = MarketingNotifier(context)
            // The record is reset for its next round: notified is cleared, the count rises by one
            // (2 becomes 3), and notifyWhen is moved on from its current value.
            notification.notified = false
            notification.noOfNotifications = notification.noOfNotifications + 1
            notification.notifyWhen = notifier.calculateNextNotifyWhen(notification.notifyWhen)
            // The record is persisted before close(), since the notifier is not used after that.
            notifier.updateNotification(notification)
            notifier.close()
        }

        if (randomNotification != null) {
            val targetIntent = createTargetIntent(context, randomNotification.type.key, randomNotification.id)

            val builder = NotificationBuilder(context, "1")
            builder.notification.icon = R.drawable.ic_notification_icon
            builder.setContentTitle("Special offer price. Limited time left.")
            val contentText = when (randomNotification.type) {
                PurchaseType.Course -> "Click here to enroll in ${randomNotification.title} now."
                PurchaseType.FolderCourse -> "Click here to enroll in ${randomNotification.title} now."
                else -> "Click here to buy ${randomNotification.title} now."
            }
            builder.setContentText(contentText)
            builder.contentIntent = PendingIntent.getActivity(context, randomNotification.id.toInt(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            if (!AppUtils.isNullOrEmpty(randomNotification.image)) {
                Glide.with(context).asBitmap().load(randomNotification.image).into(RandomNotificationImageTarget(builder, context, randomNotification))
            } else {
                val logo = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)
                builder.setLargeIcon(logo)
                val bigPictureStyle = BigPictureStyle()
                bigPictureStyle.bigPicture = logo
                bigPictureStyle.prepare()
                builder.setStyle(bigPictureStyle)
                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.notify(randomNotification.id.toInt(), builder.build())
            }

            Timber.d("Random Notified - ${randomNotification.title}")
            // A random notification is not rescheduled; removing the RANDOM_NOTIFICATION key with
            // apply() writes asynchronously.
            val sharedPreferences = AppUtils.getAppPreferences(context)
            sharedPreferences.edit().remove("RANDOM_NOTIFICATION").apply()
        }
    }

    /**
     * Maps a type key to a screen. Keys 1, 2 and 10 open an activity carrying the id and an
     * is_notification flag; any other key opens SplashActivity with no extras.
     */
    fun createTargetIntent(context: Context?, type: Int, id: String?): Intent {
        return when (type) {
            1 -> {
                Intent(context, SliderCourseActivity::class.java).apply { this.putExtra("id", id); this.putExtra("is_notification", true) }
            }
            2 -> {
                Intent(context, SliderTestSeriesActivity::class.java).apply { this.putExtra("id", id); this.putExtra("is_notification", true) }
            }
            10 -> {
                Intent(context, FolderNewCourseDetailActivity::class.java).apply { this.putExtra("id", id); this.putExtra("is_notification", true) }
            }
            else -> Intent(context, SplashActivity::class.java)
        }
    }
}
