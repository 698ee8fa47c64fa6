package listeners;

/**
 * Callbacks of the screens (implemented by SliderCourseActivity).
 */
public interface PaymentStateListener {
}
