/*
 * Holds one LinearLayout, set once by the constructor.
 */
package databinding;

import android.widget.LinearLayout;

public final class RowBinding {

    public final LinearLayout container;

    public RowBinding(LinearLayout container) {
        this.container = container;
    }
}
