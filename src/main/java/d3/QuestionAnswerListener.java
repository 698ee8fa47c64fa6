package d3;

/**
 * Callbacks of the screens (implemented by ResultDispatcher).
 */
public interface QuestionAnswerListener {
}
