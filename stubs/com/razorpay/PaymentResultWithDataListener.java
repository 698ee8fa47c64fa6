// Stand-in for the Razorpay checkout PaymentResultWithDataListener (com.razorpay:checkout, not served here).
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
