package listeners;

/**
 * Callbacks of the screens (implemented by FitAppSliderCourseActivity).
 */
public interface CourseActionListener {
}
