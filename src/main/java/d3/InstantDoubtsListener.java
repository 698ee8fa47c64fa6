package d3;

/**
 * Callbacks of the screens (implemented by InstantDoubtsAnswerActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface InstantDoubtsListener extends CommonListener {
    default void onAnswerLoaded(Object data) {
    }

    default void onSimilarQuestionsLoaded(Object data) {
    }

    default void onUploadResult(boolean enabled, String text, String text2) {
    }

    void showProgress();

    default void onVideoViewUpdated(boolean success, String viewId, String message) {
    }

    default void onDoubtsLoaded(com.tornevo.core.model.InstantDoubtsData data) {
    }

    default void onAnswerFetched(com.tornevo.core.model.InstantDoubtsAnswerModel answerModel) {
    }
}
