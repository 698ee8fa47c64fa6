package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestSeriesActivity).
 */
public interface PurchaseCallback {
    /** Buy an item (a PDF) of the given id and category at the given price. */
    void buyPdf(int itemId, int categoryId, String name, String price);

    /** The purchase of an item is asked for: it is registered at the server first. */
    void onPaymentRequested(int itemId, int itemType, String description, String price);

    /** The payment-failed dialog was closed. */
    void onDialogClosed();
}
