/*
 * Holds a card item's root and one action view, both supplied by the caller; root and rootView are
 * the same object.
 */
package app.databinding;

import android.view.View;

public final class ItemCardBinding {

    private final View rootView;

    public final View root;

    public final View actionView;

    public ItemCardBinding(View rootView, View actionView) {
        this.rootView = rootView;
        this.root = rootView;
        this.actionView = actionView;
    }
}
