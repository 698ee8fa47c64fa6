/*
 * Wraps a single TextView supplied by the caller, with no root and no lookup.
 */
package app.databinding;

import android.widget.TextView;

public final class ItemLayoutBinding {

    public final TextView textView;

    public ItemLayoutBinding(TextView textView) {
        this.textView = textView;
    }
}
