package listener;

/**
 * Callbacks of the screens (implemented by MainActivity).
 */
public interface PaymentStartListener extends listeners.PaymentListener {
    void generateChecksum(int itemId, String name);

    void onPurchaseRequested(int itemId, int itemType, String title, String price);

    void onBookPurchaseRequested(int itemId, int itemType, String title, String price);

    /** Asks the server for the checksum of the item at the price; the checkout follows. */
    void requestChecksum(int id, String price, int acType, int isCb, int mode);

    void onPaymentRetry();
}
