package d3;

import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

/**
 * Callbacks of the screens (implemented by ZoomRecordActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface ZoomRecordListener extends CommonListener {
    void onZoomRecordsLoaded(List<ZoomRecordModel> records);

    /** ZoomRecordViewModel hands the loaded zoom records over under this name. */
    default void onRecordsLoaded(List<ZoomRecordModel> records) {
        onZoomRecordsLoaded(records);
    }
}
