package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CounsellingActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface CounsellingListener extends CommonListener {
    void onPurchaseFailed(String s);

    void onPurchaseSaved();

    void onRazorPayOrderCreated();

    void setCounsellingData(Object data);

    void startPaytmPayment(int itemId, String amount, int value, int value3, int value4);
}
