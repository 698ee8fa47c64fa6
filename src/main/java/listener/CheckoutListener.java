package listener;

/**
 * Callbacks of the screens (implemented by FitAppSliderCourseActivity, FolderNewCourseDetailActivity).
 */
public interface CheckoutListener {
}
