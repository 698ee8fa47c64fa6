/*
 * Holds a question, its position and a second question, all given at bind time. On a tap it asks
 * the adapter's helper which of the two questions to open, then passes that question and the
 * position to openFullSolution.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TestQuestionModel;

/** A result row's "full solution" button: opens that question's full solution page. */
public final class SolutionClickListener implements View.OnClickListener {
    public final QuizAttemptAdapter adapter;
    public final TestQuestionModel question;
    public final int position;
    public final TestQuestionModel solution;

    public SolutionClickListener(QuizAttemptAdapter adapter, TestQuestionModel question, int position, TestQuestionModel solution) {
        this.adapter = adapter;
        this.question = question;
        this.position = position;
        this.solution = solution;
    }

    @Override
    public void onClick(View v) {
        // The choice is made when the button is tapped, not when the row is bound. When
        // useSecondaryQuestions is true, solution is opened; otherwise question.
        adapter.helper.openFullSolution(adapter.helper.useSecondaryQuestions() ? solution : question, position);
    }
}
