package app.listener;

/**
 * Callbacks of the screens (implemented by VideoCourseDetailFragment): the payment sheet shows its
 * progress while a request runs, and goes.
 */
public interface PaymentSheetCallback {
    void showPaymentLoading();

    void dismissPayment();
}
