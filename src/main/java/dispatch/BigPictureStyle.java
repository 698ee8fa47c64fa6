package dispatch;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/** The expanded-picture style, with the picture written as a field; prepare() puts it into the style. */
public class BigPictureStyle extends NotificationCompat.BigPictureStyle {
    public Bitmap bigPicture;

    public void prepare() {
        bigPicture(bigPicture);
    }
}
