package listener;

/**
 * Callbacks of the screens (implemented by OfflineCenterCoursesActivity).
 */
public interface PaytmPaymentListener {
}
