package android.support.v4.media;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;

import timber.log.Timber;

/**
 * Shared one-line helpers of the app (StringBuilder starts, a log line, an empty-field check, a
 * preference removal). Only the package name is the support library's.
 */
public final class c_2 {

    private c_2() {
    }

    /** A new StringBuilder that starts with text. */
    public static StringBuilder e(String text) {
        return new StringBuilder(text);
    }

    /** Logs message (with args) and starts a new StringBuilder with next. */
    public static StringBuilder h(String message, Object[] args, String next) {
        Timber.d(message, args);
        return new StringBuilder(next);
    }

    /** The field is empty. */
    public static boolean q(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    public static void j(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
