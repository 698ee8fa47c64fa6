package listener;

import com.tornevo.core.model.AllRecordYoutubeClassModel;
import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface YoutubeClassListener extends CommonListener {
    void onYoutubeLinks(AllRecordYoutubeClassModel obj, Object data);
}
