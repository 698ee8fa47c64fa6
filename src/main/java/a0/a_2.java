/*
 * Stores one string preference through a single edit; apply() writes asynchronously, so the caller
 * gets no success result.
 */
package a0;

import android.content.SharedPreferences;

/** Preference one-liner of the app. */
public final class a_2 {

    private a_2() {
    }

    public static void o(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
