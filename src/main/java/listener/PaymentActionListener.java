package listener;

/**
 * Callbacks of the screens (implemented by CategorizedCourseActivity).
 */
public interface PaymentActionListener {
}
