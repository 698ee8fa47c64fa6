/*
 * Glide target that finishes a push notification once its image load ends. A loaded bitmap is put
 * on the shared builder twice, as the large icon and as the big-picture style; then the service
 * posts the builder under the item's id. On a failed load the service posts the builder without
 * that picture, using the same id and manager. The service, builder, item and manager are fixed at
 * construction and read only in these callbacks.
 */
package a3;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import dispatch.NotificationBuilder;

import y2.NotificationItem;

/**
 * Posts a push notification once its image has loaded, with the image as large icon and expanded
 * picture; without the image (load failed) it is posted as it is.
 */
public class NotificationImageTarget extends CustomTarget<Bitmap> {

    /**
     * The service does the actual posting, so the target itself never talks to the notification
     * manager.
     */
    private final MyFirebaseMessagingService service;
    private final NotificationBuilder builder;
    private final NotificationItem notificationItem;
    private final NotificationManager notificationManager;

    public NotificationImageTarget(MyFirebaseMessagingService service, NotificationBuilder builder, NotificationItem notificationItem, NotificationManager notificationManager) {
        this.service = service;
        this.builder = builder;
        this.notificationItem = notificationItem;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The same bitmap serves as the collapsed icon and the expanded picture, so one download
        // covers both views.
        builder.setLargeIcon(resource);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
        // Posting happens only after the builder has been given the image.
        service.notifyWithBuilder(notificationItem.id, builder, notificationManager);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed image still posts the notification, only without the picture.
        service.notifyWithBuilder(notificationItem.id, builder, notificationManager);
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to drop when Glide clears
     * the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
