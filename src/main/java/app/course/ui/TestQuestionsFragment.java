/*
 * Shows one test question in a vertical layout built in code. onQuestionsLoaded stores the
 * question, copies the list and keeps the index, and showQuestion writes the position and the
 * text. Data may come before or after the view exists, so showQuestion is called from both
 * onCreateView and onQuestionsLoaded and does nothing until both views and a question are present.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.model.TestQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a test: its position in the test, heading and text, as the loaded questions
 * arrive (MultiCallback.onQuestionsLoaded).
 */
public class TestQuestionsFragment extends BaseFragment {

    public TextView positionView;
    public TextView questionView;
    public TestQuestionModel question;
    /**
     * Only its size is used, for the total in the position text.
     */
    public final List<Object> questions = new ArrayList<>();
    /**
     * Zero-based; it is shown as position + 1.
     */
    public int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        positionView = new TextView(requireContext());
        questionView = new TextView(requireContext());
        layout.addView(positionView);
        layout.addView(questionView);
        // Covers questions that arrived before the view was made.
        showQuestion();
        return layout;
    }

    /** The questions of the test arrived; index is the one to show. */
    public void onQuestionsLoaded(TestQuestionModel testQuestionModel, List list, int index) {
        question = testQuestionModel;
        questions.clear();
        if (list != null) {
            questions.addAll(list);
        }
        position = index;
        showQuestion();
    }

    private void showQuestion() {
        // Skipped before the views exist or before any question arrived; the later call does the
        // drawing.
        if (positionView == null || question == null) {
            return;
        }
        // For example position 2 of a 10-question list shows "3 / 10".
        positionView.setText((position + 1) + " / " + questions.size());
        String heading = question.getQuestionHeading();
        // An empty or null heading shows only the question; otherwise the heading sits on its own
        // line above it.
        questionView.setText(heading == null || heading.isEmpty() ? question.getQuestion() : heading + "\n" + question.getQuestion());
    }
}
