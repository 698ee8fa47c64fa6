package ui;

import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

/**
 * A quiz screen that takes the questions it attempts and, after the responses are saved, the
 * solution (QuizMainViewModel.getQuizQuestions/saveResponse). Null means nothing came back.
 */
public interface QuizDataView {

    void setQuizQuestions(List<QuizQuestionsModel> questions);

    void setQuizSolution(String solution);
}
