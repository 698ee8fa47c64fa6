package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of a pinned chat message. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Milliseconds (as text) to "hh:mm a"; other text comes back unchanged. */
    public static String formatTime(String millis) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
