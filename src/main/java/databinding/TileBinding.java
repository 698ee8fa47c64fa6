package databinding;

import android.view.View;

/**
 * A tile whose click goes to one target view (ClickDispatcher case 11 clicks it); the home
 * tiles' ThemeTileBinding is one.
 */
public class TileBinding {

    private final View clickTarget;

    public TileBinding(View clickTarget) {
        this.clickTarget = clickTarget;
    }

    public View clickTarget() {
        return clickTarget;
    }
}
