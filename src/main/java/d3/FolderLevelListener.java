package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface FolderLevelListener extends CommonListener {
    void hideLoading();

    void onFolderLevelCoursesLoaded(Object data, String parentId);

    void onParentFolderLoaded(Object data, Object data1);

    void showLoading();
}
