package d3;

/**
 * Callbacks of the screens (implemented by ResultDispatcher).
 */
public interface QuestionAnswerListener {
    /** The user answered question: the options now chosen, and the position of the one tapped. */
    void onQuestionAnswered(com.tornevo.core.model.TestQuestionModel question, java.util.List selectedOptions, int selectedOptionPosition);
}
