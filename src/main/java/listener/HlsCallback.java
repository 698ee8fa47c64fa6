package listener;

/**
 * Callbacks of the screens.
 */
public interface HlsCallback {
    void onResult(Object data);
}
