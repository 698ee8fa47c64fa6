package listeners;

import listener.CourseDetailListener;

/**
 * Callbacks of the screens (implemented by SliderCourseActivity): the course detail reports of
 * CourseViewModel (course loaded, demo requested/verified, payment registered, Razorpay order
 * created) lead to the steps the screen declares under its own names.
 */
public interface PaymentStateListener extends CourseDetailListener {
    void showOtpDialog();

    void closeOtpAndFinish();

    void startPayment();

    void startChecksumPayment();

    void dismissDialogs();

    /** The demo was granted: the OTP sent to the user confirms it. */
    @Override
    default void onDemoRequested() {
        showOtpDialog();
    }

    @Override
    default void onDemoVerified() {
        closeOtpAndFinish();
    }

    /** The purchase is registered at the server: pay through the checksum gateway. */
    @Override
    default void onCheckoutReady() {
        startChecksumPayment();
    }

    /** The Razorpay order is saved: open the gateway. */
    @Override
    default void onOrderCreated() {
        startPayment();
    }
}
