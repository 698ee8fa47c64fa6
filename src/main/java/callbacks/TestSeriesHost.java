/*
 * Default methods route the callbacks of the three listener interfaces into the host's own
 * abstract methods, so an implementer writes only those. Two payment paths join: onWalletPayment
 * and onPaymentInitiated both reach generateChecksum, while openRazorPay and onRazorPayOrderReady
 * both reach startTestSeriesPurchase. Overriding a default cuts its path to the host method.
 */
package callbacks;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

import listener.TestSeriesFragmentListener;
import listeners.PaymentListener;
import listeners.TestSeriesListener;

/**
 * The screen that hosts the test-series lists and runs their purchases (TestSeriesActivity, through
 * TestSeriesPaymentListener). TestSeriesViewModel reports through TestSeriesListener and
 * TestSeriesFragmentListener, PaymentViewModel through PaymentListener; their calls are passed on
 * to the host's own methods.
 */
public interface TestSeriesHost extends TestSeriesListener, TestSeriesFragmentListener, PaymentListener {
    /**
     * None of the defaults below call requestPayment; the host implements it for its own callers.
     */
    void requestPayment(int id, int categoryId, String title, String price);

    void generateChecksum(int id, String price);

    void startTestSeriesPurchase(int id, int categoryId, String title, String price);

    void loadSubjects(String isPaid);

    void onTestSeriesSelected(TestSeriesModel selectedSeries);

    void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list);

    void onNoTestSeries();

    void onQuizTestSeriesSelected(QuizTestSeriesDataModel model);

    void onTestSeriesListLoaded(List<TestSeriesModel> list);

    void onDataReady();

    void showPaymentFailedDialog();

    void showProgress();

    @Override
    default void onWalletPayment(int itemId, String amount) {
        generateChecksum(itemId, amount);
    }

    @Override
    default void openRazorPay(int purchaseItemId, int purchaseType, String orderTitle, String orderAmount) {
        // Arguments are mapped by position, so purchaseType fills the categoryId slot and
        // orderTitle the title.
        startTestSeriesPurchase(purchaseItemId, purchaseType, orderTitle, orderAmount);
    }

    /** The series' paid flag ("1" bought) comes with it; its subjects open next. */
    @Override
    default void openTestSeries(Object data) {
        // A non-String data throws ClassCastException here; a null passes on as null.
        loadSubjects((String) data);
    }

    @Override
    default void noData() {
        onNoTestSeries();
    }

    @Override
    default void setTestSeries(List<TestSeriesModel> list) {
        onTestSeriesListLoaded(list);
    }

    @Override
    default void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {
        onQuizTestSeriesLoaded(list);
    }

    @Override
    default void onPaymentFailed() {
        showPaymentFailedDialog();
    }

    @Override
    default void onPaymentInitiated(int id, String amount) {
        generateChecksum(id, amount);
    }

    @Override
    default void onRazorPayOrderReady(int itemId, int itemType, String description, String finalPrice) {
        // itemType lands in categoryId and description in title, the same mapping as openRazorPay.
        startTestSeriesPurchase(itemId, itemType, description, finalPrice);
    }
}
