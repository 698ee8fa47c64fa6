/*
 * Lists a test's questions on a result screen. Each row shows the question number tinted by
 * outcome, the question text or its secondary text, and a full-solution button. A constructor
 * picks one of two modes: one AttemptType for every row plus separate question and solution lists,
 * or combined models that each carry their own type. A non-null attemptType selects the first mode
 * in both getItemCount and onBindViewHolder. TestResultFragment.useSecondaryQuestions decides
 * whether text comes from the solution entries, and the button opens solutions through
 * SolutionClickListener or CombinedSolutionClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.new_atulya_academy.R;

import androidx.core.content.ContextCompat;
import app.listener.QuizAttemptListener;
import app.course.ui.TestResultFragment;
import utils.AppUtils;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Used only when attemptType is null. combinedSolutions may be null and is matched to
     * combinedQuestions by index.
     */
    public List<TestQuestionCombinedModel> combinedQuestions;
    public List<TestQuestionCombinedModel> combinedSolutions;
    /**
     * Used only when attemptType is set. solutions may be null; when present it is matched to
     * questions by index.
     */
    public List<TestQuestionModel> solutions;
    public List<TestQuestionModel> questions;
    public AttemptType attemptType;
    public QuizAttemptListener listener;
    public TestResultFragment helper;

    /**
     * Separate-list mode gives one outcome for every row.
     */
    public QuizAttemptAdapter(Context context, TestResultFragment helper, AttemptType attemptType, QuizAttemptListener listener, List<TestQuestionModel> questions, List<TestQuestionModel> solutions) {
        this.context = context;
        this.attemptType = attemptType;
        this.listener = listener;
        this.helper = helper;
        this.questions = questions;
        this.solutions = solutions;
    }

    /**
     * Combined mode leaves attemptType null, which routes both counting and binding to the
     * combined lists.
     */
    public QuizAttemptAdapter(Context context, TestResultFragment helper, QuizAttemptListener listener, List<TestQuestionCombinedModel> combinedQuestions, List<TestQuestionCombinedModel> combinedSolutions) {
        this.context = context;
        this.listener = listener;
        this.helper = helper;
        this.combinedQuestions = combinedQuestions;
        this.combinedSolutions = combinedSolutions;
    }

    @Override
    public final int getItemCount() {
        // A null list in the active mode counts as zero rows; for example, attemptType set with
        // questions null gives 0.
        return attemptType != null ? questions != null ? questions.size() : 0 : combinedQuestions != null ? combinedQuestions.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttemptViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_attempt_list_content, parent, false));
    }

    /**
     * Copies the plain question out of each combined model, in order. An empty input gives an
     * empty result.
     */
    public final List<TestQuestionModel> toQuestionModels(List<TestQuestionCombinedModel> list) {
        ArrayList<TestQuestionModel> questionModels = new ArrayList<>();
        for (TestQuestionCombinedModel combinedQuestion : list) {
            questionModels.add(combinedQuestion.getQuestionModel());
        }
        return questionModels;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        final TestQuestionModel question, solution;

        final AttemptViewHolder holder = (AttemptViewHolder) holder1;

        if (attemptType != null) {
            question = questions.get(position);
            // Solutions are paired by position, so a solutions list shorter than questions throws
            // IndexOutOfBoundsException at the later rows.
            solution = solutions != null ? solutions.get(position) : null;

            // The full-solution prompt is loaded first, so a row whose text turns out null or
            // empty still shows the prompt instead of text left from a recycled row.
            holder.solutionView.c(context.getResources().getString(R.string.tap_here_to_view_full_solution));
            holder.solutionView.setOnLongClickListener(LongPressListener.MODE_ZERO);

            String solutionString = question.getQuestion();
            // When the fragment asks for secondary text, the solution's question string replaces
            // the question's own, which requires solutions to be non-null.
            if (helper.useSecondaryQuestions()) {
                solutionString = solution.getQuestion();
            }

            // Text with MathML is shown in the math view
            if (!AppUtils.isNullOrEmpty(solutionString)) {
                // Any closing math tag sends the whole string to MathView, so "Find
                // <math>x</math>" goes there. All other text, HTML included, goes to the web view.
                if (solutionString.contains("</math>")) {
                    holder.solutionView.setVisibility(View.GONE);
                    holder.mathView.setVisibility(View.VISIBLE);
                    holder.mathView.setText(solutionString);
                } else {
                    holder.solutionView.setVisibility(View.VISIBLE);
                    holder.mathView.setVisibility(View.GONE);
                    holder.solutionView.c(solutionString);
                }
            }

            holder.numberText.setText(String.valueOf(question.getQuestionNumber()));
            switch (attemptType) {
                case correct:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case wrong:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
                case unattempted:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
            }

            // position is captured at bind time, so it can go stale if rows move without being
            // rebound.
            holder.fullSolutionButton.setOnClickListener(new SolutionClickListener(this, question, position, solution));
        } else {
            final TestQuestionCombinedModel combinedQuestion = combinedQuestions.get(position);
            // Uses the same index pairing as the separate-list mode. combinedSolutions may be null
            // unless secondary text is requested.
            final TestQuestionCombinedModel combinedSolution = combinedSolutions != null ? combinedSolutions.get(position) : null;

            holder.solutionView.c(context.getResources().getString(R.string.tap_here_to_view_full_solution));

            String solutionString = combinedQuestion.getQuestionModel().getQuestion();
            if (helper.useSecondaryQuestions()) {
                solutionString = combinedSolution.getQuestionModel().getQuestion();
            }

            if (!AppUtils.isNullOrEmpty(solutionString)) {
                if (solutionString.contains("</math>")) {
                    holder.solutionView.setVisibility(View.GONE);
                    holder.mathView.setVisibility(View.VISIBLE);
                    holder.mathView.setText(solutionString);
                } else {
                    holder.solutionView.setVisibility(View.VISIBLE);
                    holder.mathView.setVisibility(View.GONE);
                    holder.solutionView.c(solutionString);
                }
            }

            holder.numberText.setText(String.valueOf(combinedQuestion.getQuestionModel().getQuestionNumber()));
            // Each combined row is tinted by its own type, so one list can mix green, red and grey
            // numbers.
            switch (combinedQuestion.getType()) {
                case correct:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case wrong:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
                case unattempted:
                    holder.numberText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
            }
            holder.fullSolutionButton.setOnClickListener(new CombinedSolutionClickListener(this, combinedQuestion, position, combinedSolution, 0));
        }

        holder.solutionView.setOnTouchListener(new SolutionTouchListener(holder, 1));
    }

    /**
     * Declared as an inner (non-static) class, so each holder keeps a reference to its adapter
     * instance.
     */
    public final class AttemptViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public AdvancedWebView solutionView;
        public MathView mathView;
        public Button fullSolutionButton;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public AttemptViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.attempt_question_number);
            solutionView = view.findViewById(R.id.question_solution);
            mathView = view.findViewById(R.id.question_solution_maths);
            fullSolutionButton = view.findViewById(R.id.full_solution);
        }
    }
}
