package listener;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

/**
 * Callbacks of the screens (implemented by OfflineCenterCoursesActivity).
 * OfflineCenterViewModel reports the centres and a centre's courses as setOfflineCenters and
 * setOfflineCenterCourses; the defaults hand them to the screen's names (an empty course list is
 * shown as "no courses").
 */
public interface OfflineCentersListener extends OfflineCenterListener {
    @SuppressWarnings("unchecked")
    @Override
    default void setOfflineCenters(Object data) {
        onOfflineCentersLoaded((List<OfflineCenterModel>) data);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void setOfflineCenterCourses(Object data) {
        List<OfflineCenterCourseModel> courses = (List<OfflineCenterCourseModel>) data;
        if (courses == null || courses.isEmpty()) {
            showNoCourses();
        } else {
            showCourses(courses);
        }
    }

    void onOfflineCentersLoaded(List<OfflineCenterModel> offlineCenters);

    void showCourses(List<OfflineCenterCourseModel> courseList);

    void showNoCourses();

    void onEmptyResult();

    void dismissProgress();
}
