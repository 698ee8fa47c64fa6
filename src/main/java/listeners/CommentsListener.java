package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CoreYoutubePlayer2Activity, ExoLiveActivity, LivePlayer1Activity, LivePlayer2Activity, StreamingActivity, VideoDownloadActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface CommentsListener extends CommonListener {
    void onPermission(boolean enabled, String text);
}
