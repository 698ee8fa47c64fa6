package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface CourseListListener extends CommonListener {
    void onCoursesLoaded(Object data);

    void onError();

    void onSubscriptionCoursesLoaded(Object data);
}
