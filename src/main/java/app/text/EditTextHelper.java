package app.text;

import android.widget.EditText;

/** Field length one-liner of the app. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    public static int textLength(EditText editText) {
        return editText.getText().length();
    }
}
