package listener;

import app.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

import java.util.List;

import d3.FolderCourseListener;

/**
 * Callbacks of the folder course list (FolderAllCoursesFragment): the pages of
 * FolderCourseViewModel.getFolderCourses, the coupon answer of the payment sheet and the course
 * rows. The fragment names them its own way, so the shared names hand over to its names here.
 */
public interface FolderCourseCallbacks extends FolderCourseListener, UpsellListener, CourseListAdapter.CourseListListener {

    /** A coupon answer (the discount, or null when refused) for the open payment sheet. */
    void applyDiscount(DiscountModel model);

    /** A course that the screen cannot show. */
    void onFolderCourseUnsupported(CourseModel folderCourse);

    /** Opens a course that is not bought yet: its detail screen. */
    void onCourseDeleteRequested(CourseModel course);

    /** Opens a bought course: its contents. */
    void onCourseShareRequested(CourseModel course);

    void showCourses();

    /** Pull-to-refresh began: the please-wait dialog shows until the first page is back. */
    void onRefreshRequested();

    /** A page came back: the please-wait dialog of a refresh closes. */
    void refreshCourses();

    @Override
    default void onFoldersLoaded(List<CourseModel> courses) {
        refreshCourses();
        onFolderCoursesFetchComplete(courses);
    }

    @Override
    default void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(discountModel);
    }

    @Override
    default void onItemOpened(CourseModel course) {
        onCourseDeleteRequested(course);
    }

    @Override
    default void onItemDeleted(CourseModel course) {
        onCourseDeleteRequested(course);
    }

    @Override
    default void onItemShared(CourseModel course) {
        onCourseShareRequested(course);
    }
}
