package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface SearchListener extends CommonListener {
    void onCourses(Object data);

    void onCoursesWithFolder(Object data);

    void onEndOfResults();

    void onFreeRecords(Object data);

    void onPaidRecords(Object data);

    void onProducts(Object data);

    void onTestSeries(Object data);

    void showLoading();
}
