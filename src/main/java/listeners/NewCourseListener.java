package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface NewCourseListener extends CommonListener {
    void setNewCourses(Object data);
}
