/*
 * Maps the TestTitleFragmentListener reports onto the page's own abstract methods, so the page
 * implements names like onTestContentLoaded rather than the view model's. Each default here only
 * forwards, casting Object payloads to the model types, and keeps no state. The abstract queries
 * isTestTitleLocked and getTestPaper have no defaults, so the page must answer them itself.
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
 * A test-series page (NewTestTitleActivity). TestSeriesViewModel reports through
 * TestTitleFragmentListener; its calls are passed on to this page's own methods.
 */
public interface TestTitleCallbacks extends TestTitleFragmentListener {
    boolean isTestTitleLocked(TestTitleModel testTitleModel);

    void onTestTitleAction(TestTitleModel testTitleModel);

    void onTestTitleSelected(TestTitleModel testTitleModel);

    void onTestTitleStateChanged(TestTitleModel testTitleModel, boolean state);

    void onTestTitleToggled(TestTitleModel testTitleModel, boolean state);

    TestPaperModel getTestPaper(TestTitleModel testTitleModel);

    void onQuizSelected(QuizTestSeriesDataModel quizTestSeriesDataModel);

    void onTestSeriesLoaded(TestSeriesModel testSeriesModel);

    void onTestContentLoaded(List<TestTitleModel> list, List<TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList);

    void showEmptyState();

    @Override
    default void noData() {
        showEmptyState();
    }

    @Override
    default void setSelectedTestSeries(Object data) {
        // Unchecked cast: a payload of another type throws ClassCastException, while null is
        // passed on.
        onTestSeriesLoaded((TestSeriesModel) data);
    }

    @Override
    default void setSelectedQuizTestSeries(Object data) {
        onQuizSelected((QuizTestSeriesDataModel) data);
    }

    @Override
    @SuppressWarnings("unchecked")
    default void setTestTitles(List<TestTitleModel> list, Object data, Object data2) {
        // The list casts are erased, so a wrong element type surfaces only when
        // onTestContentLoaded reads an element.
        onTestContentLoaded(list, (List<TestPdfModel>) data, (List<TestSubjectiveModel>) data2);
    }

    @Override
    default void startTest(TestTitleModel testTitleModel) {
        onTestTitleSelected(testTitleModel);
    }

    @Override
    default void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt) {
        // startReattempt is passed unchanged as the state flag.
        onTestTitleToggled(testTitleModel, startReattempt);
    }

    @Override
    default void onAttemptLimitReached(TestTitleModel testTitleModel) {
        // A reached limit goes to onTestTitleAction, not onTestTitleStateChanged, which no default
        // in this interface calls.
        onTestTitleAction(testTitleModel);
    }

    /** The page starts tests from its tabs, so the attempt mode is not kept here. */
    @Override
    default void setTestAttemptMode(int value) {
    }
}
