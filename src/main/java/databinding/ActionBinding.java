/*
 * Holds the single Button of an action view so callers reach it without an id lookup.
 */
package databinding;

import android.widget.Button;

public final class ActionBinding {

    public final Button button;

    public ActionBinding(Button button) {
        this.button = button;
    }
}
