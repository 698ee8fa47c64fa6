/*
 * Maps the reports of three view-model listeners onto the quiz series page's own methods. Each
 * inherited callback overridden here only forwards to one abstract page method, casting Object
 * payloads to model types where needed, and keeps no state. The wallet and payment-initiated
 * reports both end in the two-argument startChecksumPayment. The Razorpay-order and openRazorPay
 * reports both end in startPurchase. The page must still implement every abstract method,
 * including the queries isTestTitleLocked and getTestPaper whose results the caller reads.
 */
package listeners;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

import listener.TestTitleFragmentListener;

/**
 * Callbacks of the screens (implemented by QuizTestTitleActivity): a quiz series page with its
 * tests, PDFs and subjective tests, and buying it. TestSeriesViewModel reports through
 * TestTitleFragmentListener and TestSeriesListener, PaymentViewModel through PaymentListener; their
 * calls are passed on to the page's own methods.
 */
public interface SubjectiveListener extends TestTitleFragmentListener, TestSeriesListener, PaymentListener {
    void onTestSeriesClicked(TestSeriesModel testSeriesModel);

    void onTestTitleClicked(TestTitleModel testTitleModel);

    void onTestTitleOpened(TestTitleModel testTitleModel);

    void onSubjectiveClicked(TestSubjectiveModel testSubjectiveModel);

    void startPurchase(int seriesId, int testId, String title, String amount);

    /**
     * An overload, separate from PaymentListener's no-argument startChecksumPayment, which still
     * forwards to requestChecksum. The payment defaults below call this one.
     */
    void startChecksumPayment(int payload, String subjectId);

    boolean isTestTitleLocked(TestTitleModel testTitle);

    void onTestTitleToggled(TestTitleModel testTitle, boolean expanded);

    void onTestTitleStatusChanged(TestTitleModel testTitle, boolean locked);

    TestPaperModel getTestPaper(TestTitleModel testTitle);

    void initiatePayment(int seriesId, int testId, String title, String amount);

    void setupTabs(List<TestTitleModel> list, List<TestPdfModel> list2, List<TestSubjectiveModel> list3);

    void showTestSeriesDetails(QuizTestSeriesDataModel testSeriesModel);

    void showEmptyState();

    /**
     * Redeclared abstract, so PaymentListener's default chain to showPaymentFailed no longer
     * applies and the page must supply this itself.
     */
    void showPaymentFailedDialog();

    void showProgress();

    void onMessageReceived(String msg);

    void hideProgress();

    void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list);

    void onNoDataFound();

    void onTestSeriesSelected(TestSeriesModel testSeriesModel);

    void onTestSeriesListLoaded(List<TestSeriesModel> list);

    void onQuizTestSeriesSelected(QuizTestSeriesDataModel testSeriesModel);

    void onPositionChanged(int position);

    @Override
    default void noData() {
        showEmptyState();
    }

    @Override
    default void setSelectedQuizTestSeries(Object data) {
        // Unchecked cast: a payload of another type throws ClassCastException here, while null
        // passes through.
        showTestSeriesDetails((QuizTestSeriesDataModel) data);
    }

    @Override
    default void setSelectedTestSeries(Object data) {
        onTestSeriesSelected((TestSeriesModel) data);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void setTestTitles(List<TestTitleModel> list, Object data, Object data2) {
        // The casts to List are erased, so a list of the wrong element type passes here and fails
        // only when an element is read.
        setupTabs(list, (List<TestPdfModel>) data, (List<TestSubjectiveModel>) data2);
    }

    @Override
    default void startTest(TestTitleModel testTitleModel) {
        onTestTitleOpened(testTitleModel);
    }

    @Override
    default void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt) {
        // startReattempt is passed unchanged as the second flag of onTestTitleToggled.
        onTestTitleToggled(testTitleModel, startReattempt);
    }

    @Override
    default void onAttemptLimitReached(TestTitleModel testTitleModel) {
        // A reached limit always arrives as locked true; nothing in this interface passes false.
        onTestTitleStatusChanged(testTitleModel, true);
    }

    /** The page's tabs start the tests, so the attempt mode is not kept here. */
    @Override
    default void setTestAttemptMode(int value) {
    }

    @Override
    default void onWalletPayment(int itemId, String amount) {
        // The amount lands in the parameter named subjectId.
        startChecksumPayment(itemId, amount);
    }

    @Override
    default void openRazorPay(int purchaseItemId, int purchaseType, String orderTitle, String orderAmount) {
        // purchaseType lands in startPurchase's testId parameter.
        startPurchase(purchaseItemId, purchaseType, orderTitle, orderAmount);
    }

    /** The series itself arrives through setSelectedQuizTestSeries. */
    @Override
    default void openTestSeries(Object data) {
    }

    @Override
    default void onPaymentFailed() {
        showPaymentFailedDialog();
    }

    @Override
    default void onPaymentInitiated(int id, String amount) {
        // Same target as the wallet report, so both payment paths share one checksum step.
        startChecksumPayment(id, amount);
    }

    @Override
    default void onRazorPayOrderReady(int itemId, int itemType, String description, String finalPrice) {
        // itemType lands in the testId parameter, matching openRazorPay above.
        startPurchase(itemId, itemType, description, finalPrice);
    }
}
