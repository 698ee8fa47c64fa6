package listeners;

/**
 * Callbacks of the screens (implemented by CounsellingActivity, QuizTestSeriesActivity, VideoCourseDetailFragment).
 */
public interface PaymentCallback extends PaymentListener {
    /** The purchase is registered at the server: the payment for the amount goes on. */
    default void startPayment(int itemId, String amount) {
        startPayment();
    }

    @Override
    default void onPaymentInitiated(int id, String amount) {
        startPayment(id, amount);
    }
}
