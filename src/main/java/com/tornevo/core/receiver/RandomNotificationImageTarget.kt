/*
 * Receives the bitmap Glide loads for a random notification, sets it as both the large icon and
 * the big picture, and posts the builder under the model's id. On a failed load, the builder is
 * posted unchanged, so the notification still appears with its text and tap intent.
 */
package com.tornevo.core.receiver

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.tornevo.core.model.RandomNotificationModel
import dispatch.BigPictureStyle
import dispatch.NotificationBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RandomNotificationImageTarget(private val builder: NotificationBuilder, private val context: Context, private val model: RandomNotificationModel) : CustomTarget<Bitmap?>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // model.id must be numeric text for toInt(). The receiver also uses it as the
        // PendingIntent request code, so the tap target and the notification share one number.
        mNotificationManager.notify(model.id.toInt(), builder.build())
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        builder.setLargeIcon(resource)
        val bigPictureStyle = BigPictureStyle()
        bigPictureStyle.bigPicture = resource
        bigPictureStyle.prepare()
        builder.setStyle(bigPictureStyle)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(model.id.toInt(), builder.build())
    }
}
