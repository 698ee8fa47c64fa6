package d3;

/**
 * Callbacks of the screens (implemented by FolderLevelCoursesActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface FolderCourseListener extends CommonListener {
    void onCourseLoaded(Object data);

    void onFoldersLoaded(Object data);
}
