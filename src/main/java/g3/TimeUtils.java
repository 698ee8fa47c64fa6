package g3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of chat messages. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds (as text) to the time of day, "hh:mm a"; other text comes back unchanged. */
    public static String formatTimestamp(String millis) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Milliseconds to the "yyyy-MM-dd HH:mm:ss" time stamp stored with a chat message. */
    public static String toTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}
