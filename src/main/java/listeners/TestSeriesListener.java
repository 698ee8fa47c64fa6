package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by QuizTestTitleActivity, TestSeriesActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface TestSeriesListener extends CommonListener {
    void onWalletPayment(int itemId, String amount);

    void openRazorPay(int purchaseItemId, int purchaseType, String orderTitle, String orderAmount);

    void openTestSeries(Object data);
}
