package listeners;

/**
 * Callbacks of the screens (implemented by CourseDetailActivity, CourseInstallmentActivity, FitAppSliderCourseActivity, QuizTestTitleActivity, SliderCourseActivity).
 * The view models report onRazorPayOrderReady, onPaymentInitiated and onPaymentFailed; each screen
 * declares the steps under its own names (startPayment, startChecksumPayment/requestChecksum,
 * showPaymentFailedDialog/showPaymentFailed), so the reports lead to those steps here.
 */
public interface PaymentListener {
    void dismissPleaseWaitDialog();

    void showPleaseWaitDialog();

    /** The Razorpay order is saved: open the gateway for the item. */
    default void onRazorPayOrderReady(int itemId, int itemType, String description, String finalPrice) {
        startPayment(itemId, itemType, description, finalPrice, 0, 0);
    }

    /** The purchase is registered at the server: go on with the payment. */
    default void onPaymentInitiated(int id, String amount) {
        startPayment();
    }

    default void onPaymentFailed() {
        showPaymentFailedDialog();
    }

    default void startPayment(int itemId, int itemType, String description, String price, int variantId, int quantity) {
        startPayment();
    }

    default void startPayment() {
        startChecksumPayment();
    }

    default void startChecksumPayment() {
        requestChecksum();
    }

    default void requestChecksum() {
    }

    default void showPaymentFailedDialog() {
        showPaymentFailed();
    }

    default void showPaymentFailed() {
        dismissPleaseWaitDialog();
    }
}
