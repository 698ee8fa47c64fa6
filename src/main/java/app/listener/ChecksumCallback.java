package app.listener;

/**
 * Callbacks of the screens (implemented by VideoCourseDetailFragment): the two ways a course is
 * paid for from its page, the Razorpay gateway of the host screen and the Paytm checksum payment.
 */
public interface ChecksumCallback {
    void startPaymentGateway();

    void startChecksumPayment();
}
