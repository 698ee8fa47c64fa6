package listener;

/**
 * Callbacks of the screens.
 */
public interface CategorizedCourseListener {
}
