/*
 * Holds the installment page's root layout, player container and ExoPlayer PlayerView exactly as
 * the constructor receives them; getRoot returns the same root field.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/** The installment page: a player inside its container, above the course's details. */
public final class CourseInstallmentBinding {
    public final LinearLayout rootView;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;

    public CourseInstallmentBinding(LinearLayout rootView, RelativeLayout playerContainer, PlayerView playerView) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
