package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface CourseTeacherListener extends CommonListener {
    void onCourseTeacherLoaded();
}
