package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.viewmodel.CustomViewModel;

/** One-line helpers of the view models: a string-resource toast, error texts, joins, a preference write. */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /** Shows the string resId as a toast (viewModel is the caller). */
    public static void showMessage(CustomViewModel viewModel, int resId, Context context, int duration) {
        Toast.makeText(context, context.getString(resId), duration).show();
    }

    /** builder's text followed by the error's message. */
    public static String buildErrorMessage(Throwable t, StringBuilder builder) {
        return builder.append(t.getMessage()).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
