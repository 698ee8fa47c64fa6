package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface StudyPassContentListener extends CommonListener {
    void hideLoading();

    void onContentLoaded(Object data);

    void showLoading();
}
