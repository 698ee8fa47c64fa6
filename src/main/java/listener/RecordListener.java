package listener;

import com.tornevo.core.model.AllRecordModel;
import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface RecordListener extends CommonListener {
    void onRecordLinks(AllRecordModel obj, Object data);
}
