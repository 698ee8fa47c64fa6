package listeners;

/**
 * Callbacks of the screens (implemented by FolderCourseDetailActivity).
 */
public interface UpSellListener {
}
