package helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Objects;

/** One-line helpers of the app: row inflation, field length, string joins. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /** Inflates layout for a row of parent; message names the call if it gives no view. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        return Objects.requireNonNull(view, message);
    }

    public static int textLength(EditText editText) {
        return editText.getText().length();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** builder's text followed by the error's message. */
    public static String appendThrowable(Throwable t, StringBuilder builder) {
        return builder.append(t.getMessage()).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
