package listeners;

import com.tornevo.core.model.TestSeriesModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens (implemented by TestSeriesActivity, TestSeriesSubjectActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface TestSeriesSubjectListener extends CommonListener {
    void hideLoading();

    void setTestSeriesSubjects(List<TestSeriesModel> list);

    void showLoading();
}
