package autoPlay;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/** One-line helpers of the app: row inflation, a preference write, field length, joins, reply check. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /** Inflates layout for a row of parent; message names the call if it gives no view. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        return Objects.requireNonNull(view, message);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int textLength(EditText editText) {
        return editText.getText().length();
    }

    public static String appendWith(String text, String suffix) {
        return text + suffix;
    }

    /** call and response are given (named callName/responseName in the error) and the reply is 2xx. */
    public static boolean isValidResponse(Call<?> call, String callName, Response<?> response, String responseName) {
        Objects.requireNonNull(call, callName);
        Objects.requireNonNull(response, responseName);
        return response.isSuccessful();
    }
}
