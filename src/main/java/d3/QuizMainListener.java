package d3;

/**
 * Callbacks of the screens.
 */
public interface QuizMainListener {
}
