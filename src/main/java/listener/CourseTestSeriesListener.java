package listener;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface CourseTestSeriesListener extends CommonListener {
    void onLoadFailed();

    void setCourseTestSeries(List<CourseTestSeriesDataModel> list);
}
