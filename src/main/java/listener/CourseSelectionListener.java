package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.List;

/**
 * Callbacks of the screens (implemented by OfflineCenterCoursesActivity): a course of the centre
 * chosen for purchase, its combo and up-sell courses.
 */
public interface CourseSelectionListener {
    void setSelectedCourse(OfflineCenterCourseModel course);

    void startCoursePurchase(int itemId, int itemType, String itemName, String itemAmount, int batches, int quantity);

    void onCoursesLoaded(List<CourseModel> courseModels);

    void onComboCourseSelected(CourseModel combo);

    void onUpsellCoursesFetched(List<CourseModel> upsellCoursesList);
}
