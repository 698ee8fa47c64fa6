/*
 * Items picked inside a test-series page: a quiz to download, a tab, a series or a subjective
 * test, plus the loaded quiz and series lists. The page implements all six; none has a default.
 */
package listeners;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;

import java.util.List;

/** Items picked inside a test-series page (NewTestTitleActivity). */
public interface TestItemCallbacks {
    void onQuizDownload(QuizTestSeriesDataModel quizTestSeriesDataModel);

    void onQuizListLoaded(List<? extends QuizTestSeriesDataModel> list);

    void onTabSelected(int position);

    void onTestSeriesListLoaded(List<? extends TestSeriesModel> list);

    void onTestSeriesSelected(TestSeriesModel testSeriesModel);

    void onSubjectiveSelected(TestSubjectiveModel subjective);
}
