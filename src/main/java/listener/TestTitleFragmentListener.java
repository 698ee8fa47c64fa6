/*
 * Callbacks for a test title list screen: the titles and the selected series, loading and empty
 * states, and the attempt mode. It also learns whether a chosen test may be started (possibly as a
 * reattempt) or has reached its attempt limit.
 */
package listener;

import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface TestTitleFragmentListener extends CommonListener {
    void noData();

    void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt);

    void onAttemptLimitReached(TestTitleModel testTitleModel);

    void setLoading(boolean enabled);

    void setSelectedQuizTestSeries(Object data);

    void setSelectedTestSeries(Object data);

    void setTestAttemptMode(int value);

    void setTestTitles(List<TestTitleModel> list, Object data, Object data2);

    void startTest(TestTitleModel testTitleModel);
}
