/*
 * YouTube player initialization callback. On success it cues the given video id, loading it
 * without starting playback; on failure it shows a short toast with the result, using the dialog's
 * context.
 */
package fragment;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.course.ui.PhoneNumberDialog;

/** Cues the Drive course's demo video once the detail dialog's player is ready. */
public final class VideoListener implements YouTubePlayer.OnInitializedListener {

    public final PhoneNumberDialog dialog;
    public final String videoId;

    public VideoListener(PhoneNumberDialog dialog, String videoId) {
        this.dialog = dialog;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
        player.cueVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(dialog.getContext(), String.valueOf(result), Toast.LENGTH_SHORT).show();
    }
}
