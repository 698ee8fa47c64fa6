package databinding;

import android.view.View;

/**
 * A tile whose click goes to one target view.
 */
public final class TileBinding {

    private final View clickTarget;

    public TileBinding(View clickTarget) {
        this.clickTarget = clickTarget;
    }

    public View clickTarget() {
        return clickTarget;
    }
}
