/*
 * Routes clicks on the player screen to one of three actions chosen by kind. The owner is cast to
 * CoreYoutubePlayer2Activity on every click, before kind is checked. Both back actions clear
 * isFullscreen before the layout changes, and the skip action prefers the YouTube player when it
 * exists.
 */
package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

/**
 * Clicks on the YouTube/ExoPlayer screen (CoreYoutubePlayer2Activity): 0 = the YouTube player leaves
 * fullscreen, 1 = the ExoPlayer back to portrait, 2 = forward 5 seconds.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public BackClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CoreYoutubePlayer2Activity activity = (CoreYoutubePlayer2Activity) owner;
        switch (kind) {
            case 0:
                // isFullscreen is already false while restorePortraitLayout runs.
                activity.isFullscreen = false;
                activity.restorePortraitLayout();
                break;
            case 1:
                activity.isFullscreen = false;
                activity.showNormalLayout();
                break;
            case 2:
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.seekRelativeMillis(5000);
                } else if (activity.playerView.getPlayer() != null) {
                    // ExoPlayer seeks to an absolute position, so 5000 ms is added to the current
                    // one: at 12000 ms it seeks to 17000 ms. When neither player exists, the click
                    // does nothing.
                    activity.playerView.getPlayer().seekTo(activity.playerView.getPlayer().getCurrentPosition() + 5000);
                }
                break;
            default:
                break;
        }
    }
}
