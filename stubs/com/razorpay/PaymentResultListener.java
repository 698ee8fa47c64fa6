// Stand-in for the Razorpay checkout PaymentResultListener (com.razorpay:checkout, not served here).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
