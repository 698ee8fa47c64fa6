package d3;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Callbacks of the folder-level course list (FolderCourseViewModel.getFolderLevelCourses and
 * getParentFolderLevelCourses). Errors, messages and session expiry come through CommonListener.
 */
public interface FolderLevelListener extends CommonListener {
    void hideLoading();

    void showLoading();

    /** The courses and folders directly inside parentId. */
    void onFolderLevelCoursesLoaded(List<? extends CourseModel> courses, String parentId);

    /** The parent of the folder being shown: its id and the name of its first item. */
    void onParentFolderLoaded(String parentId, String parentName);
}
