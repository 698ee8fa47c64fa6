package listeners;

/**
 * Buying a test series from its page (NewTestTitleActivity). TestSeriesViewModel.callPaymentApi
 * reports through TestSeriesListener and PaymentViewModel.generateChecksum through
 * PaymentListener; their calls are passed on to this page's own methods.
 */
public interface PurchaseCallbacks extends TestSeriesListener, PaymentListener {
    void onChecksumRequired(int itemId, String amount);

    void onPurchaseRequested(int itemId, int itemType, String description, String amount);

    void onPaymentRequested(int itemId, int itemSubjectId, String description, String amount);

    void showPaymentFailedDialog();

    @Override
    default void onWalletPayment(int itemId, String amount) {
        onChecksumRequired(itemId, amount);
    }

    @Override
    default void openRazorPay(int purchaseItemId, int purchaseType, String orderTitle, String orderAmount) {
        onPurchaseRequested(purchaseItemId, purchaseType, orderTitle, orderAmount);
    }

    /** The series itself arrives through TestTitleFragmentListener.setSelectedTestSeries. */
    @Override
    default void openTestSeries(Object data) {
    }

    @Override
    default void onPaymentFailed() {
        showPaymentFailedDialog();
    }

    @Override
    default void onPaymentInitiated(int id, String amount) {
        onChecksumRequired(id, amount);
    }

    @Override
    default void onRazorPayOrderReady(int itemId, int itemType, String description, String finalPrice) {
        onPurchaseRequested(itemId, itemType, description, finalPrice);
    }
}
