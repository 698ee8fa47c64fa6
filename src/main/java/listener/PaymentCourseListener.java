/*
 * Two ways a screen starts paying for a course, each carrying the study-material and book-selected
 * flags.
 */
package listener;

/**
 * Callbacks of the screens.
 */
public interface PaymentCourseListener {
    void onPaymentDirect(int courseId, String date, int value, int isStudyMaterial, int isBookSelected);

    void onPaymentStarted(int courseId, int type, String punchLine, String date, int isStudyMaterial, int isBookSelected);
}
