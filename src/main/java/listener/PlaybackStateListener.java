package listener;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;
import listeners.CommentsListener;
import listeners.TestTitleListener;

import java.util.List;

/**
 * Callbacks of the screens (implemented by CoreYoutubePlayer2Activity, FolderCoursesContentsActivity, StreamingActivity, VideoDownloadActivity, WebViewPlayerActivity). Errors, messages and session expiry come through CommonListener.
 * The view models call the names declared first; each screen implements the callbacks under its own
 * names, which the defaults below reach (a screen overrides only its own).
 */
public interface PlaybackStateListener extends CommonListener, CommentsListener, DrmListener {
    default void onAttemptCheckFailed(TestTitleModel testTitleModel, boolean z) {
        onTestAttempted(testTitleModel, z);
        onTestTitleFinished(testTitleModel, z);
        onTestResult(testTitleModel, z);
        onTestAttempt(testTitleModel, z);
    }

    /** The quizzes found for a title id; the first one is opened. */
    default void onQuizLoaded(Object data) {
        if (data instanceof List && !((List) data).isEmpty()) {
            QuizTitleModel quiz = (QuizTitleModel) ((List) data).get(0);
            onQuizSelected(quiz);
            openQuiz(quiz);
            openVideoQuiz(quiz);
        }
    }

    default void onTestLoaded(Object data, boolean isReattempt) {
        TestTitleModel test = (TestTitleModel) data;
        onTestSelected(test, isReattempt);
        onTestTitleSelected(test, isReattempt);
        onTestClick(test, isReattempt);
    }

    default void openTest(TestTitleModel testTitleModel) {
        onTestOpened(testTitleModel);
        onTestTitleSwitched(testTitleModel);
        onTestSelected(testTitleModel);
    }

    /** The web player takes the loading state through TestTitleListener.onLoadingChanged. */
    default void setLoading(boolean enabled) {
        if (this instanceof TestTitleListener) {
            ((TestTitleListener) this).onLoadingChanged(enabled);
        }
    }

    /** The watch permission (VideoRecordViewModel.getVideoPermission) under the screens' names. */
    @Override
    default void onPermission(boolean enabled, String text) {
        onVideoPermission(enabled, text);
        onPlaybackAllowed(enabled, text);
        onViewLimitChecked(enabled, text);
        onVideoPermissionResult(enabled, text);
    }

    default void onVideoPermission(boolean allowed, String timeLeft) {
    }

    default void onVideoPermission(boolean canView) {
    }

    default void onPlaybackAllowed(boolean isAllowed, String expiryTime) {
    }

    default void onViewLimitChecked(boolean canView, String timeLeft) {
    }

    default void onVideoPermissionResult(boolean allowed, String timeLeft) {
    }

    default void onQuizSelected(QuizTitleModel quizTitleModel) {
    }

    default void openQuiz(QuizTitleModel quizTitleModel) {
    }

    default void onTestSelected(TestTitleModel testTitleModel, boolean isNCERT) {
    }

    default void onTestTitleSelected(TestTitleModel testTitle, boolean isPaid) {
    }

    default void onTestClick(TestTitleModel testTitleModel, boolean flag) {
    }

    default void onTestOpened(TestTitleModel testTitleModel) {
    }

    default void onTestTitleSwitched(TestTitleModel testTitle) {
    }

    default void onTestSelected(TestTitleModel testTitleModel) {
    }

    default void onTestAttempted(TestTitleModel testTitleModel, boolean isNCERT) {
    }

    default void onTestTitleFinished(TestTitleModel testTitle, boolean isPaid) {
    }

    default void onTestResult(TestTitleModel testTitleModel, boolean flag) {
    }

    /** The pause control shows while the player plays. */
    default void showPauseIcon() {
    }

    default void openVideoQuiz(QuizTitleModel quizTitleModel) {
    }

    default void onTestAttempt(TestTitleModel testTitleModel, boolean isFilePresent) {
    }
}
