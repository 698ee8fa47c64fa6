/*
 * Routes taps on CoreYoutubePlayer2Activity's controls. Each listener is bound to one screen and
 * one kind, and onClick reads and changes that screen's public fields and views directly. The
 * fullscreen case changes the flag, orientation, layout size and button visibility together. The
 * comments case opens a new screen with the video's title and key. The download case goes through
 * downloadWithPermission, which stores the chosen quality on the screen before it either downloads
 * or requests the storage permission.
 */
package app.ui.click;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

/**
 * Clicks on the YouTube/ExoPlayer screen (CoreYoutubePlayer2Activity): 0 = the ExoPlayer goes
 * fullscreen, 1 = all comments, 2 = download the first quality, 3 = play.
 */
public final class ControlClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ControlClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Runs the download for the given quality ("1" or "2") now when storage may be written, or
     * keeps it as the screen's pending action and asks for the permission (request 10011).
     */
    static void downloadWithPermission(CoreYoutubePlayer2Activity activity, String action) {
        // Set before the branch, so the screen holds the chosen quality whether the download runs
        // now or waits for the permission answer.
        activity.pendingAction = action;
        // From Android 10 (Q) onward the permission check is skipped and the download always runs
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Any action other than "1", null included, falls to the second quality.
            if ("1".equals(action)) {
                activity.downloadFirstQuality();
            } else {
                activity.downloadSecondQuality();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10011);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast runs before the switch, so an owner of another type throws ClassCastException
        // for every kind, even the default one.
        CoreYoutubePlayer2Activity activity = (CoreYoutubePlayer2Activity) owner;
        switch (kind) {
            case 0:
                // The ExoPlayer area fills the landscape screen; comments and title step aside.
                activity.isFullscreen = true;
                // The support action bar is null when the theme has none, hence the check.
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Changing the existing layout params in place does not relayout by itself, so
                // requestLayout follows.
                activity.binding.relativeLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.binding.relativeLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.binding.relativeLayout.requestLayout();
                activity.binding.commentsLayout.commentsContainer.setVisibility(View.GONE);
                activity.binding.bottomLayout.setVisibility(View.GONE);
                activity.watchFullscreenButton.setVisibility(View.GONE);
                activity.backToNormalButton.setVisibility(View.VISIBLE);
                activity.backToPortraitButton.setVisibility(View.VISIBLE);
                activity.titleTv.setVisibility(View.GONE);
                break;
            case 1: {
                Intent intent = new Intent(activity, AllCommentsActivity.class);
                intent.putExtra("title", activity.recordVideo.getTitle());
                intent.putExtra("key", activity.recordId);
                activity.startActivity(intent);
                break;
            }
            case 2:
                downloadWithPermission(activity, "1");
                break;
            case 3:
                // The YouTube player wins when both exist; the pause icon is shown even when
                // neither player is set.
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.play();
                } else if (activity.playerView.getPlayer() != null) {
                    activity.playerView.getPlayer().play();
                }
                activity.showPauseIcon();
                break;
            default:
                break;
        }
    }
}
