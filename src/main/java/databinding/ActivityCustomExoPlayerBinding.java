/*
 * Wraps an inflated layout's player container and ExoPlayer PlayerView, so callers reach both from
 * one object that bind creates.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.new_atulya_academy.R;

/**
 * Views of activity_custom_exo_player: the player and the frame that holds it.
 */
public final class ActivityCustomExoPlayerBinding {

    public final View root;
    public final RelativeLayout videoViewLayout;
    public final PlayerView playerView;

    private ActivityCustomExoPlayerBinding(View root, RelativeLayout videoViewLayout, PlayerView playerView) {
        this.root = root;
        this.videoViewLayout = videoViewLayout;
        this.playerView = playerView;
    }

    /**
     * Uses plain findViewById, so an absent id leaves that field null instead of throwing, and a
     * view of another class under that id fails the cast with ClassCastException.
     */
    public static ActivityCustomExoPlayerBinding bind(View root) {
        return new ActivityCustomExoPlayerBinding(root,
                (RelativeLayout) root.findViewById(R.id.video_view_layout),
                (PlayerView) root.findViewById(R.id.exo_player_view));
    }
}
