package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface LiveInteractiveListener extends CommonListener {
    void hideLoading();

    void onUrlReady(String text);

    void showLoading();
}
