package app.course.ui;

import android.view.View;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;

/**
 * The next / previous controls of a solution page: shows the question after (mode 1) or before
 * (any other mode) the page's one, in the same container.
 */
public final class NextClickListener implements View.OnClickListener {
    public final TestSolutionFragment fragment;
    public final int mode;

    public NextClickListener(TestSolutionFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        showQuestion(fragment, mode == 1 ? fragment.position + 1 : fragment.position - 1);
    }

    /** Replaces the page with the page of question number target (0-based) of its list. */
    static void showQuestion(TestSolutionFragment fragment, int target) {
        if (target < 0 || target >= fragment.questions.size()) {
            return;
        }
        TestQuestionModel question = fragment.questions.get(target);
        TestSolutionFragment.currentPosition = target;
        fragment.getParentFragmentManager().beginTransaction()
                .replace(fragment.getId(), new TestSolutionFragment(question, TestActivity.findSolution(question, fragment.solutions), fragment.questions, target, fragment.solutions))
                .commit();
    }
}
