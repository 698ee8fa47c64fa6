/*
 * The constructor stores the quiz as JSON, plus the container id and the showRank flag, in the
 * arguments; onCreate rebuilds all three from them. Questions arrive in setQuizQuestions. Each
 * press of Next goes through nextQuestion, which records the answer and either advances or
 * submits. After saving, setQuizSolution may replace the container with the rank page.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.course.ui.BaseFragment;
import app.course.ui.ReloadFragment;
import listeners.QuizQuestionListener;
import ui.QuizDataView;

/**
 * Attempts the quiz linked to a video: loads its questions, shows them one at a time, scores the
 * chosen options, saves the responses (QuizMainViewModel.saveResponse) and, when showRank is set,
 * puts the quiz's rank page into the container afterwards.
 */
public class VideoQuizFragment extends BaseFragment implements QuizQuestionListener, QuizDataView {
    public QuizTitleModel quizTitleModel;
    public int containerId;
    public boolean showRank;
    public QuizMainViewModel viewModel;
    public List<QuizQuestionsModel> questions = new ArrayList<>();
    /**
     * Keyed by question id in answer order. A repeated id overwrites its earlier entry.
     */
    public final Map<String, Integer> responses = new LinkedHashMap<>();
    /**
     * Index of the question on screen. It only moves forward, inside nextQuestion.
     */
    public int currentIndex;
    public int score;

    public TextView title;
    public TextView question;
    public RadioGroup options;
    public RadioButton[] optionButtons;
    public Button next;
    public TextView result;

    public VideoQuizFragment(QuizTitleModel quizTitleModel, int containerId, boolean showRank) {
        this.quizTitleModel = quizTitleModel;
        this.containerId = containerId;
        this.showRank = showRank;
        Bundle args = new Bundle();
        // The model is stored as JSON text so it fits in a Bundle string and can be rebuilt in
        // onCreate.
        args.putString("quizTitleModel", new Gson().toJson(quizTitleModel));
        args.putInt("containerId", containerId);
        args.putBoolean("showRank", showRank);
        setArguments(args);
    }

    /** The fragment manager's form, used when the screen is recreated; the quiz is in the arguments. */
    public VideoQuizFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors, so the model passed to the constructor is replaced by a copy
        // decoded from the JSON.
        quizTitleModel = new Gson().fromJson(requireArguments().getString("quizTitleModel"), QuizTitleModel.class);
        containerId = requireArguments().getInt("containerId");
        showRank = requireArguments().getBoolean("showRank");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_quiz, container, false);
        title = view.findViewById(R.id.video_quiz_title);
        question = view.findViewById(R.id.video_quiz_question);
        options = view.findViewById(R.id.video_quiz_options);
        // The position in this array is the option number minus one, matching option1 to option5.
        // nextQuestion and isCorrect depend on that order.
        optionButtons = new RadioButton[]{view.findViewById(R.id.video_quiz_option1), view.findViewById(R.id.video_quiz_option2),
                view.findViewById(R.id.video_quiz_option3), view.findViewById(R.id.video_quiz_option4), view.findViewById(R.id.video_quiz_option5)};
        next = view.findViewById(R.id.video_quiz_next);
        result = view.findViewById(R.id.video_quiz_result);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(QuizMainViewModel.class);
        title.setText(quizTitleModel.getTitle());
        next.setOnClickListener(v -> nextQuestion());
        // Id and exam must be integer strings; Integer.parseInt throws NumberFormatException
        // otherwise.
        viewModel.getQuizQuestions(Integer.parseInt(quizTitleModel.getId()), Integer.parseInt(quizTitleModel.getExam()), this);
    }

    @Override
    public void setQuizQuestions(List<QuizQuestionsModel> questions) {
        // With no questions, Next is hidden, so an empty list is never indexed.
        if (questions == null || questions.isEmpty()) {
            question.setText(R.string.video_quiz_no_questions);
            next.setVisibility(View.GONE);
            return;
        }
        this.questions = questions;
        currentIndex = 0;
        showQuestion();
    }

    public void showQuestion() {
        QuizQuestionsModel model = questions.get(currentIndex);
        question.setText(model.getQuestion());
        String[] texts = {model.getOption1(), model.getOption2(), model.getOption3(), model.getOption4(), model.getOption5()};
        // Clears the previous question's choice, so it is not recorded again as this question's
        // answer.
        options.clearCheck();
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setText(texts[i]);
            // Missing options are hidden. Example: a question whose option5 is null or empty shows
            // four buttons.
            optionButtons[i].setVisibility(texts[i] == null || texts[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Example: with 3 questions, index 2 labels the button as submit.
        next.setText(currentIndex == questions.size() - 1 ? R.string.video_quiz_submit : R.string.video_quiz_next);
    }

    /** Records the chosen option (1-5, 0 for none) and moves on; after the last question, submits. */
    public void nextQuestion() {
        // Next is clickable before the questions arrive; then the index is 0 and the size is 0, so
        // the press is ignored.
        if (currentIndex >= questions.size()) {
            return;
        }
        QuizQuestionsModel model = questions.get(currentIndex);
        int chosen = 0;
        for (int i = 0; i < optionButtons.length; i++) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so no button matches and
            // chosen stays 0.
            if (optionButtons[i].getId() == options.getCheckedRadioButtonId()) {
                chosen = i + 1;
            }
        }
        // Unanswered questions are recorded too. Example: the saved JSON could be {"q1":2,"q2":0}.
        responses.put(model.getId(), chosen);
        // Checking chosen != 0 first keeps isCorrect from reading index -1 of the options.
        if (chosen != 0 && isCorrect(model, chosen)) {
            score++;
        }
        if (currentIndex < questions.size() - 1) {
            currentIndex++;
            showQuestion();
        } else {
            // Disabled so the responses are not submitted a second time.
            next.setEnabled(false);
            result.setText(getString(R.string.video_quiz_score, score, questions.size()));
            // The saved JSON is the responses map. The view model reports back through this
            // fragment's QuizDataView callbacks, such as setQuizSolution.
            viewModel.saveResponse(requireContext(), Integer.parseInt(quizTitleModel.getId()), new Gson().toJson(responses), this);
        }
    }

    /** The answer names the right option by its number or by its text. */
    public static boolean isCorrect(QuizQuestionsModel model, int chosen) {
        String answer = model.getAnswer();
        if (answer == null) {
            return false;
        }
        String[] texts = {model.getOption1(), model.getOption2(), model.getOption3(), model.getOption4(), model.getOption5()};
        // chosen must be 1 to 5. Example: answer "2" with choice 2 matches. Answer " Paris " with
        // choice 3 also matches when option3 is "paris", since both sides are trimmed and compared
        // ignoring case.
        return answer.trim().equals(String.valueOf(chosen)) || answer.trim().equalsIgnoreCase(texts[chosen - 1] == null ? "" : texts[chosen - 1].trim());
    }

    @Override
    public void setQuizSolution(String solution) {
        // isAdded is checked because a reply that arrives after the fragment is detached has no
        // parent fragment manager to use.
        if (solution != null && showRank && isAdded()) {
            ReloadFragment rankFragment = new ReloadFragment();
            Bundle args = new Bundle();
            args.putInt("quizId", Integer.parseInt(quizTitleModel.getId()));
            rankFragment.setArguments(args);
            // Whatever occupies containerId is replaced by the rank page. The transaction is not
            // added to the back stack, so Back does not return to the quiz.
            getParentFragmentManager().beginTransaction().replace(containerId, rankFragment).commit();
        }
    }
}
