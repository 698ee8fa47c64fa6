package listeners;

/**
 * Callbacks of the screens (implemented by CounsellingActivity, QuizTestSeriesActivity, VideoCourseDetailFragment).
 */
public interface PaymentCallback {
}
