package listeners;

/**
 * Callbacks of the screens (implemented by CourseDetailActivity, CourseInstallmentActivity, FitAppSliderCourseActivity, QuizTestTitleActivity, SliderCourseActivity).
 */
public interface PaymentListener {
    void dismissPleaseWaitDialog();

    void onPaymentFailed();

    void onPaymentInitiated(int id, String amount);

    void onRazorPayOrderReady(int itemId, int itemType, String description, String finalPrice);

    void showPleaseWaitDialog();
}
