package d3;

/**
 * Callbacks of the screens (implemented by InstantDoubtsAnswerActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface InstantDoubtsListener extends CommonListener {
    void onAnswerLoaded(Object data);

    void onSimilarQuestionsLoaded(Object data);

    void onUploadResult(boolean enabled, String text, String text2);

    void showProgress();
}
