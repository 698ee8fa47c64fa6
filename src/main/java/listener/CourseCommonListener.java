package listener;

/**
 * Callbacks of the screens.
 */
public interface CourseCommonListener {
    void onRazorPayStarted(int courseId, int type, String punchLine, String date);
}
