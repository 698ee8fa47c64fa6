package shared;

import android.content.SharedPreferences;

/** One-line helpers of the app: joins and a preference write. */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /** builder's text followed by text. */
    public static String appendToBuilder(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
