package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuizAttemptAdapter;
import app.listener.QuizAttemptListener;

/**
 * A finished test's questions, each marked correct, wrong or unattempted (QuizAttemptAdapter in
 * combined mode). The switch shows the second-language questions when the test has them; a row's
 * button opens its full solution page in this fragment's container.
 */
public class TestResultFragment extends BaseFragment implements QuizAttemptListener {
    public List<TestQuestionCombinedModel> questions;
    public List<TestQuestionCombinedModel> translatedQuestions;
    public ArrayList<TestQuestionSolutionModel> solutions;
    public boolean showTranslation;
    public RecyclerView recyclerView;
    public QuizAttemptAdapter adapter;

    public TestResultFragment(List<TestQuestionCombinedModel> questions, List<TestQuestionCombinedModel> translatedQuestions, ArrayList<TestQuestionSolutionModel> solutions) {
        this.questions = questions;
        this.translatedQuestions = translatedQuestions;
        this.solutions = solutions;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result, container, false);
        recyclerView = view.findViewById(R.id.test_result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuizAttemptAdapter(getContext(), this, this, questions, translatedQuestions);
        recyclerView.setAdapter(adapter);
        Switch translation = view.findViewById(R.id.test_result_translation);
        translation.setVisibility(translatedQuestions == null || translatedQuestions.isEmpty() ? View.GONE : View.VISIBLE);
        translation.setOnCheckedChangeListener((button, checked) -> {
            showTranslation = checked;
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    /** True while the second-language questions are shown (only when the test has them). */
    public boolean useSecondaryQuestions() {
        return showTranslation && translatedQuestions != null && translatedQuestions.size() >= questions.size();
    }

    /** Replaces this list by the full solution page of the question at position. */
    public void openFullSolution(TestQuestionModel question, int position) {
        List<TestQuestionModel> shown = adapter.toQuestionModels(useSecondaryQuestions() ? translatedQuestions : questions);
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new TestSolutionFragment(question, TestActivity.findSolution(question, solutions), shown, position, solutions))
                .addToBackStack("FULL_SOLUTION")
                .commit();
    }
}
