package listener;

import com.tornevo.core.model.TestSeriesModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface CourseTestSeriesListener extends CommonListener {
    void onLoadFailed();

    void setCourseTestSeries(List<TestSeriesModel> list);
}
