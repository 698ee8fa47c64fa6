package android.support.v4.media;

import android.content.SharedPreferences;

/** Preference one-liners of the app (only the package name is the support library's). */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
