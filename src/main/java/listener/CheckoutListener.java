package listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import d3.FolderCourseListener;

/**
 * Callbacks of the screens (implemented by FitAppSliderCourseActivity, FolderNewCourseDetailActivity).
 * A checkout screen loads its course by id (FolderCourseViewModel.getFolderCourseById), so it is a
 * FolderCourseListener. The other steps are there for the screens that react to them.
 */
public interface CheckoutListener extends FolderCourseListener {
    default void onCoursesLoaded(List<? extends CourseModel> list) {
    }

    default void onDiscountCleared() {
    }

    default void onDiscountsEmpty() {
    }

    default void onPaymentStarted() {
    }
}
