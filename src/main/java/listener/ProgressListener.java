package listener;

/**
 * Callbacks of the screens (implemented by MainActivity).
 */
public interface ProgressListener {
    void dismissProgress();
}
