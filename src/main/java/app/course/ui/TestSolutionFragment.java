/*
 * Shows one test question with its answer options marked and its text, image and video solution,
 * plus previous and next controls that depend on where the question sits in the list. The creating
 * code supplies the question, its solution, the full question list, the position and all
 * solutions; a null solution becomes an empty model so later getters have an object to call.
 * onCreateView checks each child view and builds the binding. onViewCreated then wires three click
 * listeners and, when a question is present, calls updateViews to fill every widget.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LongPressListener;
import adapter.SolutionMathLongClickListener;
import app.adapter.TestOptionAdapter;
import app.databinding.FragmentTestFullSolutionBinding;
import app.ui.click.ClickDispatcher2;
import click.QuestionMathLongClickListener;
import click.QuestionWebLongClickListener;

import autoPlay.EditTextHelper;

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;

import utils.AppUtils;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class TestSolutionFragment extends BaseFragment {

    public FragmentTestFullSolutionBinding binding;

    public List<TestQuestionModel> questions = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();

    public TestQuestionModel question;
    public TestQuestionSolutionModel solution;

    public static final int DEFAULT_VALUE = 0;
    public static int currentPosition;
    /**
     * Index of question within questions; 0 hides previous and questions.size() - 1 hides next.
     */
    public int position = 0;

    /**
     * Leaves question null, so onViewCreated skips updateViews and the widgets keep their layout
     * defaults.
     */
    public TestSolutionFragment() {
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them are visible
     * here.
     */
    public TestSolutionFragment(TestQuestionModel theQuestion, TestQuestionSolutionModel theSolution, List<TestQuestionModel> questions, int position, ArrayList<TestQuestionSolutionModel> solutions) {

        question = theQuestion;

        if (theSolution == null) {
            solution = new TestQuestionSolutionModel();
        } else {
            solution = theSolution;
        }

        this.questions = questions;
        this.position = position;
        this.solutions = solutions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the root's XML layout params are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_test_full_solution, null, false);

        // Each required child view is looked up in turn; the first missing one is reported below
        int id;
        missingView:
        {
            // full_solution is only checked for presence and is not passed to the binding.
            id = R.id.full_solution;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingView;

            id = R.id.next;
            TextView next = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (next == null) break missingView;

            id = R.id.previous;
            TextView previous = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (previous == null) break missingView;

            id = R.id.question_image;
            ImageView questionImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (questionImage == null) break missingView;

            id = R.id.question_image2;
            ImageView questionImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (questionImage2 == null) break missingView;

            id = R.id.question_image3;
            ImageView questionImage3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (questionImage3 == null) break missingView;

            id = R.id.question_text;
            AdvancedWebView questionText = (AdvancedWebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (questionText == null) break missingView;

            id = R.id.question_text_maths;
            MathView questionTextMaths = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (questionTextMaths == null) break missingView;

            id = R.id.solutionImage1;
            ImageView solutionImage1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (solutionImage1 == null) break missingView;

            id = R.id.solutionImage2;
            ImageView solutionImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (solutionImage2 == null) break missingView;

            id = R.id.solution_text;
            AdvancedWebView solutionText = (AdvancedWebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (solutionText == null) break missingView;

            id = R.id.solution_text_maths;
            MathView solutionTextMaths = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (solutionTextMaths == null) break missingView;

            id = R.id.test_option_list;
            RecyclerView testOptionList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (testOptionList == null) break missingView;

            id = R.id.view_video_solution;
            TextView viewVideoSolution = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewVideoSolution == null) break missingView;

            // The root view must itself be a NestedScrollView, or this cast throws
            // ClassCastException.
            binding = new FragmentTestFullSolutionBinding((NestedScrollView) view, next, previous, questionImage, questionImage2,
                    questionImage3, questionText, questionTextMaths, solutionImage1, solutionImage2, solutionText,
                    solutionTextMaths, testOptionList, viewVideoSolution);
            return view;
        }
        // Reached only through a break, so id still holds the last ID tried; if next is absent,
        // its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.previous.setOnClickListener(new PreviousClickListener(this, 3));
        binding.next.setOnClickListener(new NextClickListener(this, 1));
        binding.viewVideoSolution.setOnClickListener(new ClickDispatcher2(this, 27));
        // Without a question, every getter call in updateViews would throw, so filling is skipped.
        if (question != null)
            updateViews();
    }

    public final void updateViews() {

        // Each image is hidden and cleared first, so an image from a previously shown question
        // does not stay when the current one lacks that link.
        binding.questionImage.setVisibility(View.GONE);
        binding.questionImage2.setVisibility(View.GONE);
        binding.questionImage3.setVisibility(View.GONE);
        binding.solutionImage1.setVisibility(View.GONE);
        binding.solutionImage2.setVisibility(View.GONE);
        binding.questionImage.setImageDrawable(null);
        binding.questionImage2.setImageDrawable(null);
        binding.questionImage3.setImageDrawable(null);
        binding.solutionImage1.setImageDrawable(null);
        binding.solutionImage2.setImageDrawable(null);

        // An image becomes visible only when its link is non-empty; Glide then loads it into that
        // view, tied to this fragment's lifecycle.
        if (!AppUtils.isNullOrEmpty(question.getImageLink1())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink1())
                    .into(binding.questionImage);
        }

        if (!AppUtils.isNullOrEmpty(question.getImageLink2())) {
            binding.questionImage2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink2())
                    .into(binding.questionImage2);
        }

        if (!AppUtils.isNullOrEmpty(question.getImageLink3())) {
            binding.questionImage3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImageLink3())
                    .into(binding.questionImage3);
        }

        if (!AppUtils.isNullOrEmpty(solution.getSolution_image_1())) {
            binding.solutionImage1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(solution.getSolution_image_1())
                    .into(binding.solutionImage1);
        }

        if (!AppUtils.isNullOrEmpty(solution.getSolution_image_2())) {
            binding.solutionImage2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(solution.getSolution_image_2())
                    .into(binding.solutionImage2);
        }

        // getAnswer() must be non-null and hold comma-separated integers: "1,3" gives [1, 3],
        // while "1, 3" or an empty string makes Integer.parseInt throw NumberFormatException.
        String[] answer = question.getAnswer().split(",");

        ArrayList<Integer> optionsCheck = new ArrayList<>();
        for (String value : answer) {
            optionsCheck.add(Integer.parseInt(value));
        }

        // A new ArrayList copy of the options goes to the adapter together with the parsed answer
        // numbers.
        ArrayList<TestOptionModel> testOptionModelArrayList = new ArrayList<>(question.getTestOptionModelArrayList());

        TestOptionAdapter testOptionAdapter = new TestOptionAdapter(testOptionModelArrayList, getContext(), optionsCheck);
        binding.testOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.testOptionList.setAdapter(testOptionAdapter);

        // Heading, directive and question are each added only when non-empty, and the helper is
        // called with "<br/>" before a part whenever text already precedes it.
        String question_data = "";

        if (!AppUtils.isNullOrEmpty(question.getQuestionHeading())) {
            question_data = question.getQuestionHeading();
        }

        if (!AppUtils.isNullOrEmpty(question.getDirective())) {
            if (!AppUtils.isNullOrEmpty(question_data)) question_data = EditTextHelper.appendWith(question_data, "<br/>");
            question_data += question.getDirective();
        }

        if (!AppUtils.isNullOrEmpty(question.getQuestion())) {
            if (!AppUtils.isNullOrEmpty(question_data)) question_data = EditTextHelper.appendWith(question_data, "<br/>");
            question_data += question.getQuestion();
        }

        if (question != null && question_data != null) {
            // Only the question body decides the renderer, not the heading or directive: a
            // "</math>" tag there sends the combined text to the MathView, otherwise it goes to
            // the web view.
            if (question.getQuestion() != null && question.getQuestion().contains("</math>")) {
                binding.questionText.setVisibility(View.GONE);
                binding.questionTextMaths.setVisibility(View.VISIBLE);
                binding.questionTextMaths.setText(question_data);
                binding.questionTextMaths.setOnLongClickListener(QuestionMathLongClickListener.INSTANCE);
            } else {
                binding.questionText.setVisibility(View.VISIBLE);
                binding.questionTextMaths.setVisibility(View.GONE);
                binding.questionText.c(question_data);
                binding.questionText.setOnLongClickListener(QuestionWebLongClickListener.INSTANCE);
            }
        }

        // The solution text is read without a null check, so getSolutionText() must return
        // non-null, including for the empty model built in the constructor.
        if (solution.getSolutionText().contains("</math>")) {
            binding.solutionText.setVisibility(View.GONE);
            binding.solutionTextMaths.setVisibility(View.VISIBLE);
            binding.solutionTextMaths.setText(solution.getSolutionText());
            binding.solutionTextMaths.setOnLongClickListener(SolutionMathLongClickListener.INSTANCE);
        } else {
            binding.solutionText.setVisibility(View.VISIBLE);
            binding.solutionTextMaths.setVisibility(View.GONE);
            binding.solutionText.c(solution.getSolutionText());
            binding.solutionText.setOnLongClickListener(LongPressListener.MODE_THREE);
        }

        // The video link only decides the button's visibility here; its click is handled by the
        // listener set in onViewCreated.
        if (AppUtils.isNullOrEmpty(solution.getSolutionVideo())) binding.viewVideoSolution.setVisibility(View.GONE);
        else binding.viewVideoSolution.setVisibility(View.VISIBLE);

        // With a single question both buttons hide; with an empty list, size() - 1 is -1, so at
        // position 0 next stays visible.
        if (position == 0) binding.previous.setVisibility(View.GONE);
        else binding.previous.setVisibility(View.VISIBLE);

        if (position == questions.size() - 1) binding.next.setVisibility(View.GONE);
        else binding.next.setVisibility(View.VISIBLE);
    }

}
