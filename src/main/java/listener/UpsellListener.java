package listener;

/**
 * Callbacks of the screens (implemented by CartActivity, CategorizedCourseActivity, CounsellingActivity, CourseInstallmentActivity, FolderAllCoursesFragment, FolderNewCourseDetailActivity, LiveTestSeriesFragment, MainActivity, OfflineCenterCoursesActivity, QuizTestSeriesActivity, SliderCourseActivity, VideoCourseDetailFragment).
 */
public interface UpsellListener {
    void dismissPleaseWaitDialog();

    void logout();

    void onDiscountResult(Object data);

    void showPleaseWaitDialog();
}
