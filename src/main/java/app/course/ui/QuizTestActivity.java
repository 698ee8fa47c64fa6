package app.course.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.core.model.TestQuestionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.click.BaseActivity;

/**
 * A quiz attempt: keeps the options the user chose for each question (by question id) and shows how
 * many questions are answered.
 */
public class QuizTestActivity extends BaseActivity {

    /** The chosen options of each answered question, by question id. */
    public final Map<String, List> answers = new HashMap<>();
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        showStatus();
    }

    /** Stores the question's chosen options; a question with none chosen counts as unanswered. */
    public void onQuestionAnswered(TestQuestionModel question, List selectedOptions, int selectedOptionPosition) {
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            answers.remove(question.getQuestionId());
        } else {
            answers.put(question.getQuestionId(), selectedOptions);
        }
        showStatus();
    }

    private void showStatus() {
        if (statusView != null) {
            statusView.setText("Answered: " + answers.size());
        }
    }
}
