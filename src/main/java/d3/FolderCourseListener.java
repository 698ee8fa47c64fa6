package d3;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Callbacks of the folder course screens (FolderCourseViewModel.getFolderCourses, getFolderCourseById;
 * the folder-level list through FolderLevelListener). The screens name the callbacks differently
 * (FolderLevelCoursesActivity: showCourses and onParentFolderClick; FolderAllCoursesFragment:
 * onFolderCoursesFetchComplete; FolderNewCourseDetailActivity: onCourseLoaded), so each callback the
 * view model calls hands over to the screen's own name.
 */
public interface FolderCourseListener extends FolderLevelListener {
    /** One course fetched by id. */
    default void onCourseLoaded(CourseModel course) {
    }

    /** A page of folder courses. */
    default void onFoldersLoaded(List<CourseModel> courses) {
        onFolderCoursesFetchComplete(courses);
    }

    default void onFolderCoursesFetchComplete(List<CourseModel> courses) {
    }

    default void showCourses(List<? extends CourseModel> courses, String parentId) {
    }

    default void onParentFolderClick(String id, String parentName) {
    }

    @Override
    default void onFolderLevelCoursesLoaded(List<? extends CourseModel> courses, String parentId) {
        showCourses(courses, parentId);
    }

    @Override
    default void onParentFolderLoaded(String parentId, String parentName) {
        onParentFolderClick(parentId, parentName);
    }
}
