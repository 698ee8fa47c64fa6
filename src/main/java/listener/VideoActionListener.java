package listener;

/**
 * Callbacks of the screens (implemented by FolderCoursesContentsActivity).
 */
public interface VideoActionListener {
    void onVideoOpened(Object data, Object data1);
}
