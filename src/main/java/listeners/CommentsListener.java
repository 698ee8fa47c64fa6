package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CoreYoutubePlayer2Activity, ExoLiveActivity, LivePlayer1Activity, LivePlayer2Activity, StreamingActivity, VideoDownloadActivity). Errors, messages and session expiry come through CommonListener.
 * The watch permission (VideoRecordViewModel.getVideoPermission) reaches the screens under their
 * own method names: onVideoPermission (LivePlayer1Activity, LivePlayer2Activity,
 * VideoDownloadActivity; CoreYoutubePlayer2Activity without the time left), onPlaybackAllowed
 * (StreamingActivity), onVideoAccessChanged (ExoLiveActivity).
 */
public interface CommentsListener extends CommonListener {
    default void onPermission(boolean enabled, String text) {
        onVideoPermission(enabled, text);
        onVideoPermission(enabled);
        onPlaybackAllowed(enabled, text);
        onVideoAccessChanged(enabled, text);
    }

    default void onVideoPermission(boolean allowed, String timeLeft) {
    }

    default void onVideoPermission(boolean canView) {
    }

    default void onPlaybackAllowed(boolean isAllowed, String expiryTime) {
    }

    default void onVideoAccessChanged(boolean allowed, String message) {
    }
}
