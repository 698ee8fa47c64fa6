package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The setters the generated bindings call to put model values into views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows text in the view; a value equal to what it shows already leaves the view alone. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
