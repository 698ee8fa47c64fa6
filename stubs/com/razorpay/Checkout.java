// Stand-in for the Razorpay checkout (com.razorpay:checkout, not served here): no gateway here, so open() never pays and answers with the error callback.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    static final String NOT_AVAILABLE = "{\"error\":{\"code\":\"GATEWAY_ERROR\",\"description\":\"The Razorpay payment gateway is not available here\"}}";

    private String keyId;
    private int image;

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /** Answers the activity's onPaymentError on the main looper; no payment is ever made. */
    public void open(Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity instanceof PaymentResultWithDataListener) {
                ((PaymentResultWithDataListener) activity).onPaymentError(NETWORK_ERROR, NOT_AVAILABLE, new PaymentData());
            } else if (activity instanceof PaymentResultListener) {
                ((PaymentResultListener) activity).onPaymentError(NETWORK_ERROR, NOT_AVAILABLE);
            }
        });
    }
}
