package callbacks;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.ArrayList;
import java.util.List;

import d3.CommonListener;

/**
 * Callbacks of the Drive course screens (implemented by CourseSubCategoryFragment). Errors,
 * messages and session expiry come through CommonListener. The view model reports a failed or
 * offline fetch (onError), an empty reply (onEmpty) and the loaded list (onGoogleDriveCoursesLoaded);
 * the screen handles them as showNoNetwork and onCoursesLoaded.
 */
public interface CourseListCallback extends CommonListener {
    void showNoNetwork();

    void onRetry();

    void onCoursesLoaded(List<GoogleDriveCourseModel> courses);

    void onCourseSelected(GoogleDriveCourseModel course);

    default void onEmpty() {
        onCoursesLoaded(new ArrayList<>());
    }

    default void onError() {
        showNoNetwork();
    }

    @SuppressWarnings("unchecked")
    default void onGoogleDriveCoursesLoaded(Object data) {
        onCoursesLoaded((List<GoogleDriveCourseModel>) data);
    }
}
