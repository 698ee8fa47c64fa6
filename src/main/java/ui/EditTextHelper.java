package ui;

import android.content.Context;
import android.widget.Toast;

import com.tornevo.core.viewmodel.CustomViewModel;

/** One-line helpers of the view models: a string-resource toast and an error text. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /** Shows the string resId as a toast (viewModel is the caller). */
    public static void showToast(CustomViewModel viewModel, int resId, Context context, int duration) {
        Toast.makeText(context, context.getString(resId), duration).show();
    }

    /** builder's text followed by the error's message. */
    public static String errorText(Throwable t, StringBuilder builder) {
        return builder.append(t.getMessage()).toString();
    }
}
