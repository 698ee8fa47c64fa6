package callbacks;

/**
 * The screen that hosts the test-series lists and runs their purchases (TestSeriesActivity, through
 * TestSeriesPaymentListener).
 */
public interface TestSeriesHost {
    void requestPayment(int id, int categoryId, String title, String price);

    void generateChecksum(int id, String price);

    void startTestSeriesPurchase(int id, int categoryId, String title, String price);
}
