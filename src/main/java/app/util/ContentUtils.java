package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import g3.LoginManager;
import utils.AppUtils;

/**
 * Checks on a piece of course content.
 */
public final class ContentUtils {

    private ContentUtils() {
    }

    /**
     * True when the course is among the user's courses, as CourseViewModel last cached them
     * (MY_COURSE_LIST).
     */
    public static boolean isCourseEligible(String courseId) {
        if (courseId == null) {
            return false;
        }
        String json = AppUtils.getPreferences(LoginManager.getInstance().context).getString("MY_COURSE_LIST", "");
        List<CourseModel> myCourses = new Gson().fromJson(json, new TypeToken<List<CourseModel>>() { }.getType());
        if (myCourses == null) {
            return false;
        }
        for (CourseModel course : myCourses) {
            if (courseId.equals(course.getId())) {
                return true;
            }
        }
        return false;
    }
}
