package adapter;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by ChangePasswordActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface ChangePasswordListener extends CommonListener {
    /** A course was picked on the screen: open it. */
    void onCourseSelected(com.tornevo.core.model.CourseModel course);
}
