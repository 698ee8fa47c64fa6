/*
 * Handles the player screen's control buttons. Kind 0 sets isFullscreen and rebuilds the layout in
 * place. Kind 1 clears the flag and leaves the reverse to the activity's showNormalLayout. Kind 2
 * hands off to ControlClickListener.downloadWithPermission with "2". Kind 3 pauses whichever
 * player exists and swaps the play and pause buttons.
 */
package app.ui.click;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.new_atulya_academy.R;

/**
 * Clicks on the YouTube/ExoPlayer screen (CoreYoutubePlayer2Activity): 0 = the YouTube player goes
 * fullscreen, 1 = the ExoPlayer back to normal size, 2 = download the second quality, 3 = pause.
 */
public final class FullscreenClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public FullscreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast comes before the switch, so owner must be a CoreYoutubePlayer2Activity for
        // every kind, even an unknown one, or ClassCastException is thrown.
        CoreYoutubePlayer2Activity activity = (CoreYoutubePlayer2Activity) owner;
        switch (kind) {
            case 0: {
                // Landscape, immersive, dark controls; the opposite of restorePortraitLayout.
                activity.isFullscreen = true;
                activity.binding.commentsLayout.commentsContainer.setVisibility(View.GONE);
                activity.binding.bottomLayout.setVisibility(View.GONE);
                // getSupportActionBar returns null when the theme has no action bar; the check
                // avoids a NullPointerException there.
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // With IMMERSIVE_STICKY a swipe shows the bars only briefly, and they hide again
                // without these flags being cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                activity.controller.setBackgroundColor(activity.getResources().getColor(R.color.black));
                activity.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
                activity.elapsedTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.durationTv.setTextColor(activity.getResources().getColor(R.color.white));
                // Changing the existing params object has no effect until requestLayout runs, so
                // that call comes after both dimensions are set.
                activity.playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.playerLayout.requestLayout();
                activity.fullscreenButton.setVisibility(View.GONE);
                activity.exitFullscreenButton.setVisibility(View.VISIBLE);
                activity.binding.buttonsChat.setVisibility(View.GONE);
                break;
            }
            case 1:
                activity.isFullscreen = false;
                activity.showNormalLayout();
                break;
            case 2:
                ControlClickListener.downloadWithPermission(activity, "2");
                break;
            case 3:
                // The YouTube player takes priority; ExoPlayer is paused only when there is no
                // YouTube player and the view has a player attached. The buttons swap even when
                // neither player is present.
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.pause();
                } else if (activity.playerView.getPlayer() != null) {
                    activity.playerView.getPlayer().pause();
                }
                activity.playButton.setVisibility(View.VISIBLE);
                activity.pauseButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
