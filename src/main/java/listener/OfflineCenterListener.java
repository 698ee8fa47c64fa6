package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface OfflineCenterListener extends CommonListener {
    void setOfflineCenterCourses(Object data);

    void setOfflineCenters(Object data);
}
