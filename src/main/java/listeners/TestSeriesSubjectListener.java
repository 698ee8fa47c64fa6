package listeners;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Callbacks of the screens that load the subjects of a test series (TestSeriesViewModel
 * fetchTestSeriesSubject / fetchTestSeriesSlider). The view model reports the list as
 * setTestSeriesSubjects and the loader as showLoading / hideLoading; the screens take the list in
 * onSubjectsLoaded and show the common loader.
 */
public interface TestSeriesSubjectListener extends CommonListener {
    void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list);

    default void setTestSeriesSubjects(List<TestSeriesSubjectDataModel> list) {
        onSubjectsLoaded(list);
    }

    default void showLoading() {
        showLoader();
    }

    default void hideLoading() {
        hideLoader();
    }
}
