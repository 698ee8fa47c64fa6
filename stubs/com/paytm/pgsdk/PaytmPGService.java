// Stand-in for the Paytm PG SDK PaytmPGService (com.paytm.pgsdk, not served here): no gateway here, so a transaction never pays and answers with the error callback.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static final String PRODUCTION_URL = "https://securegw.paytm.in/theia/processTransaction";
    private static final String STAGING_URL = "https://securegw-stage.paytm.in/theia/processTransaction";

    private final String url;
    private PaytmOrder order;

    private PaytmPGService(String url) {
        this.url = url;
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService(PRODUCTION_URL);
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService(STAGING_URL);
    }

    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    /** Answers onErrorLoadingWebPage on the main looper: the gateway page cannot be reached here, and nothing is paid. */
    public synchronized void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksum,
                                                     PaytmPaymentTransactionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onErrorLoadingWebPage(-1, "The Paytm payment gateway is not available here", url));
    }

    // The app calls the SDK under its shrunk member names: a() = getProductionService(),
    // d(order) = initialize(order, null), e(activity, callback) = startPaymentTransaction.

    public static PaytmPGService a() {
        return getProductionService();
    }

    public synchronized void d(PaytmOrder order) {
        initialize(order, null);
    }

    public synchronized void e(Context context, PaytmPaymentTransactionCallback callback) {
        startPaymentTransaction(context, true, true, callback);
    }
}
