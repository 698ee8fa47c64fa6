package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestTitleActivity, WebViewPlayerActivity).
 */
public interface TestTitleListener {
    /** The screen shows or hides its loading state (VideoQuizViewModel's requests). */
    default void onLoadingChanged(boolean loading) {
    }
}
