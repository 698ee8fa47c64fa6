package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface FaqListener extends CommonListener {
    void onFaqsLoaded(Object data);
}
