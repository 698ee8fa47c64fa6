package d3;

/**
 * Callbacks of the screens (implemented by ZoomRecordActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface ZoomRecordListener extends CommonListener {
    void onRecordsLoaded(Object data);
}
