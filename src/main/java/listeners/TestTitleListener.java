package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestTitleActivity, WebViewPlayerActivity).
 */
public interface TestTitleListener {
}
