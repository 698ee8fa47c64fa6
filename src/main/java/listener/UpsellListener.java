package listener;

import com.tornevo.core.model.DiscountModel;

/**
 * Callbacks of the screens (implemented by CartActivity, CategorizedCourseActivity, CounsellingActivity, CourseInstallmentActivity, FolderAllCoursesFragment, FolderNewCourseDetailActivity, LiveTestSeriesFragment, MainActivity, OfflineCenterCoursesActivity, QuizTestSeriesActivity, SliderCourseActivity, VideoCourseDetailFragment).
 * PaymentViewModel.discount reports the coupon answer as onDiscountResult (the DiscountModel, or
 * null for a code it did not accept); the screens take it as onDiscountApplied.
 */
public interface UpsellListener {
    void dismissPleaseWaitDialog();

    void logout();

    default void onDiscountResult(Object data) {
        onDiscountApplied((DiscountModel) data);
    }

    void showPleaseWaitDialog();

    void onDiscountApplied(DiscountModel discountModel);

    /** The upsell request shows its progress: the screen's please-wait dialog. */
    default void onProgressShown() {
        showPleaseWaitDialog();
    }

    default void onProgressHidden() {
        dismissPleaseWaitDialog();
    }
}
