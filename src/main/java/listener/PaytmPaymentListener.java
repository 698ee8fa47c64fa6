package listener;

/**
 * Callbacks of the screens (implemented by OfflineCenterCoursesActivity): a screen that pays through
 * the Paytm checksum flow, so PaymentViewModel.generateChecksum reports to it as a PaymentListener.
 */
public interface PaytmPaymentListener extends listeners.PaymentListener {
}
