package callbacks;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CourseSubCategoryFragment). Errors, messages and session expiry come through CommonListener.
 */
public interface CourseListCallback extends CommonListener {
    void onEmpty();

    void onError();

    void onGoogleDriveCoursesLoaded(Object data);
}
