package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface NewCourseContentsListener extends CommonListener {
    void hideLoading();

    void setAllRecords(Object data, String parentId);

    void setNewCourseContents(Object data, String parentId);

    void setParentContents(Object data);

    void showLoading();
}
