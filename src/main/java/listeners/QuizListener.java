package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface QuizListener extends CommonListener {
    void setLatestQuiz(Object data);

    void setQuizExams(Object data);

    void setQuizTitles(Object data);
}
