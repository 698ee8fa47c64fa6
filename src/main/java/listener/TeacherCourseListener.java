package listener;

import com.tornevo.core.model.TeacherPaidCourseModel;
import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface TeacherCourseListener extends CommonListener {
    void onCheckoutReady();

    void onDemoRequested();

    void onDemoVerified();

    void onOrderCreated();

    void onTeacherCourseLoaded(TeacherPaidCourseModel courese);
}
