package text;

import android.content.SharedPreferences;
import android.widget.EditText;

/** One-line helpers of the app: field length, a preference write, a builder join. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    public static int getLength(EditText editText) {
        return editText.getText().length();
    }

    public static int getTextLength(EditText editText) {
        return getLength(editText);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** builder's text followed by text. */
    public static String concat(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }
}
