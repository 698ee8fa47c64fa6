package d3;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Callback of FolderCourseViewModel.getFeaturedFolderCourses: the featured folder courses, saved
 * before they are handed over. Errors come through CommonListener.
 */
public interface CommentsLayoutBinding extends CommonListener {
    void showFeaturedCourses(List<CourseModel> courses);
}
