/*
 * Handles the full-solution button of a combined-mode result row: only with mode 0 does it open
 * the full solution page through the adapter's helper, passing the row's position.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TestQuestionCombinedModel;

/** The "full solution" button of a combined-mode result row (mode 0: open the full solution page). */
public final class CombinedSolutionClickListener implements View.OnClickListener {
    public final QuizAttemptAdapter adapter;
    public final TestQuestionCombinedModel question;
    public final int position;
    public final TestQuestionCombinedModel solution;
    public final int mode;

    public CombinedSolutionClickListener(QuizAttemptAdapter adapter, TestQuestionCombinedModel question, int position, TestQuestionCombinedModel solution, int mode) {
        this.adapter = adapter;
        this.question = question;
        this.position = position;
        this.solution = solution;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any other mode ignores the tap.
        if (mode == 0) {
            // When the helper reports secondary questions, the solution model supplies the
            // question shown; otherwise the row's own question does.
            TestQuestionCombinedModel shown = adapter.helper.useSecondaryQuestions() ? solution : question;
            adapter.helper.openFullSolution(shown.getQuestionModel(), position);
        }
    }
}
