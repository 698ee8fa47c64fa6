/*
 * Writes one string preference; apply stores it in memory at once and saves to disk in the
 * background.
 */
package prefs;

import android.content.SharedPreferences;

/** Preference one-liner of the app. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
