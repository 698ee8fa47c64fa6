package listener;

import com.tornevo.core.model.CourseModel;
import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface CourseDetailListener extends CommonListener {
    void onCheckoutReady();

    void onCourseDetails(CourseModel courese);

    void onDemoRequested();

    void onDemoVerified();

    void onOrderCreated();
}
