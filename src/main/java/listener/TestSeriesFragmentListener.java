package listener;

import com.tornevo.core.model.TestSeriesModel;
import d3.CommonListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface TestSeriesFragmentListener extends CommonListener {
    void noData();

    void setQuizTestSeries(List<TestSeriesModel> list);

    void setTestSeries(ArrayList<TestSeriesModel> list);
}
