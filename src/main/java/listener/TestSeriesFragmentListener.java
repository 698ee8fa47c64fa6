package listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface TestSeriesFragmentListener extends CommonListener {
    void noData();

    void setQuizTestSeries(List<QuizTestSeriesDataModel> list);

    void setTestSeries(List<TestSeriesModel> list);
}
