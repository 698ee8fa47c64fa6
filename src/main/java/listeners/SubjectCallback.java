package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestSeriesActivity).
 */
public interface SubjectCallback extends TestSeriesSubjectListener {
    /** The subjects of the selected test series are loaded again (after a purchase changes them). */
    void refreshSubjects(String isPaid);
}
