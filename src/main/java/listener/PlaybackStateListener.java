package listener;

import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CoreYoutubePlayer2Activity, FolderCoursesContentsActivity, StreamingActivity, VideoDownloadActivity, WebViewPlayerActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface PlaybackStateListener extends CommonListener {
    void onAttemptCheckFailed(TestTitleModel testTitleModel, boolean z);

    void onQuizLoaded(Object data);

    void onTestLoaded(Object data, boolean isReattempt);

    void openTest(TestTitleModel testTitleModel);

    void setLoading(boolean enabled);
}
