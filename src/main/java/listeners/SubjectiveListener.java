package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestTitleActivity).
 */
public interface SubjectiveListener {
}
