/*
 * Shows the solved questions of a quiz, one card per question. Each card has the question text,
 * the correct option, an optional video-solution button and an optional written solution, each
 * with an optional image. onCreateViewHolder inflates item_quiz_solution and finds its nine child
 * views by id, throwing if one is missing. onBindViewHolder maps the stored answer number to one
 * of five options and hides every image, heading and text that is empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.new_atulya_academy.R;

import databinding.ItemQuizSolutionBinding;
import utils.AppUtils;

import io.github.kexanie.library.MathView;

import java.util.List;
import java.util.Objects;

public final class QuizSolutionAdapter extends RecyclerView.Adapter<QuizSolutionAdapter.QuizSolutionViewHolder> {
    public Context context;
    /**
     * Held as passed in; its size is the row count, and its entries are read at bind time.
     */
    public List<QuizQuestionsModel> questions;

    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> list) {
        this.context = context;
        this.questions = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.questions.size();
    }

    public final class QuizSolutionViewHolder extends RecyclerView.ViewHolder {
        public ItemQuizSolutionBinding binding;

        public QuizSolutionViewHolder(ItemQuizSolutionBinding itemQuizSolutionBinding) {
            super(itemQuizSolutionBinding.getRoot());
            this.binding = itemQuizSolutionBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(QuizSolutionViewHolder quizSolutionViewHolder, int position) {
        QuizSolutionViewHolder quizSolutionViewHolder2 = quizSolutionViewHolder;
        // Questions are numbered from 1: position 0 with question text Q shows "1) Q".
        QuizQuestionsModel quizQuestionsModel = this.questions.get(position);
        ((MathView) quizSolutionViewHolder2.binding.question).setText(String.format("%s) %s", Integer.valueOf(position + 1), quizQuestionsModel.getQuestion()));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; the image view is hidden when the
        // question has no image.
        if (!AppUtils.isNullOrEmpty(quizQuestionsModel.getQuestionImage())) {
            quizSolutionViewHolder2.binding.questionImage.setVisibility(0);
            AppUtils.loadImage(this.context, (ImageView) quizSolutionViewHolder2.binding.questionImage, quizQuestionsModel.getQuestionImage());
        } else {
            quizSolutionViewHolder2.binding.questionImage.setVisibility(8);
        }
        String answer = quizQuestionsModel.getAnswer();
        // A null answer throws NullPointerException here, before anything about the answer is
        // shown.
        Objects.requireNonNull(answer);
        // 65535 means no match, and no case of the next switch handles it.
        char answerIndex = 65535;
        // A string switch on the answer: "1" to "5" become option indexes 0 to 4. The hash codes
        // 49 to 53 are those of these one-character strings.
        switch (answer.hashCode()) {
            case 49:
                if (answer.equals("1")) {
                    answerIndex = 0;
                    break;
                }
                break;
            case 50:
                if (answer.equals("2")) {
                    answerIndex = 1;
                    break;
                }
                break;
            case 51:
                if (answer.equals("3")) {
                    answerIndex = 2;
                    break;
                }
                break;
            case 52:
                if (answer.equals("4")) {
                    answerIndex = 3;
                    break;
                }
                break;
            case 53:
                if (answer.equals("5")) {
                    answerIndex = 4;
                    break;
                }
                break;
        }
        // Both start empty, so an answer other than "1" to "5", such as "6" or "A", leaves the
        // answer text blank and its image hidden. The chosen option's text is shown with
        // surrounding spaces trimmed.
        String option1 = "";
        String optionImage5 = "";
        switch (answerIndex) {
            case 0:
                option1 = quizQuestionsModel.getOption1();
                optionImage5 = quizQuestionsModel.getOptionImage1();
                break;
            case 1:
                option1 = quizQuestionsModel.getOption2();
                optionImage5 = quizQuestionsModel.getOptionImage2();
                break;
            case 2:
                option1 = quizQuestionsModel.getOption3();
                optionImage5 = quizQuestionsModel.getOptionImage3();
                break;
            case 3:
                option1 = quizQuestionsModel.getOption4();
                optionImage5 = quizQuestionsModel.getOptionImage4();
                break;
            case 4:
                option1 = quizQuestionsModel.getOption5();
                optionImage5 = quizQuestionsModel.getOptionImage5();
                break;
        }
        ((MathView) quizSolutionViewHolder2.binding.answer).setText(option1.trim());
        if (!AppUtils.isNullOrEmpty(optionImage5)) {
            quizSolutionViewHolder2.binding.answerImage.setVisibility(0);
            AppUtils.loadImage(this.context, (ImageView) quizSolutionViewHolder2.binding.answerImage, optionImage5);
        } else {
            quizSolutionViewHolder2.binding.answerImage.setVisibility(8);
        }
        Button button = (Button) quizSolutionViewHolder2.binding.videoSolution;
        String solutionVideo = quizQuestionsModel.getSolutionVideo();
        // The button is gone when the solution video is null, empty or "0" in any case, and
        // visible otherwise. Its click listener is set either way.
        button.setVisibility(((AppUtils.isNullOrEmpty(solutionVideo) || solutionVideo.equalsIgnoreCase("0")) ? 1 : 0) != 0 ? 8 : 0);
        ((Button) quizSolutionViewHolder2.binding.videoSolution).setOnClickListener(new ModelClickListener(this, quizQuestionsModel, 9));
        // Both texts are trimmed before the emptiness checks, so text of only spaces counts as
        // empty; neither may be null, or trim throws.
        String trim = quizQuestionsModel.getSolutionText().trim();
        String trim2 = quizQuestionsModel.getSolutionHeading().trim();
        // The heading is shown only when its trimmed text is non-empty, and the text is set only
        // then, so a hidden heading keeps its old text.
        if (!AppUtils.isNullOrEmpty(trim2)) {
            quizSolutionViewHolder2.binding.solutionHeader.setVisibility(0);
            ((MathView) quizSolutionViewHolder2.binding.solutionHeader).setText(trim2);
        } else {
            quizSolutionViewHolder2.binding.solutionHeader.setVisibility(8);
        }
        if (!AppUtils.isNullOrEmpty(trim)) {
            ((MathView) quizSolutionViewHolder2.binding.solutionText).setVisibility(0);
            ((MathView) quizSolutionViewHolder2.binding.solutionText).setText(trim);
        } else {
            MathView mathView = (MathView) quizSolutionViewHolder2.binding.solutionText;
            mathView.setVisibility(8);
        }
        // The solution image follows the same show-or-hide rule as the question image.
        if (!AppUtils.isNullOrEmpty(quizQuestionsModel.getSolutionImage())) {
            quizSolutionViewHolder2.binding.solutionImage.setVisibility(0);
            AppUtils.loadImage(this.context, (ImageView) quizSolutionViewHolder2.binding.solutionImage, quizQuestionsModel.getSolutionImage());
        } else {
            quizSolutionViewHolder2.binding.solutionImage.setVisibility(8);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public QuizSolutionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated from the parent's context and not yet attached; the binding is then
        // built by hand from nine id lookups.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz_solution, viewGroup, false);
        // id always holds the last id looked up, so the exception at the end names the first child
        // that was missing.
        int id = R.id.answer;
        MathView mathView = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
        if (mathView != null) {
            id = R.id.answer_image;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.question;
                MathView mathView2 = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (mathView2 != null) {
                    id = R.id.question_image;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (imageView2 != null) {
                        id = R.id.solution_header;
                        MathView mathView3 = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (mathView3 != null) {
                            id = R.id.solution_image;
                            ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (imageView3 != null) {
                                id = R.id.solution_layout;
                                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (linearLayout != null) {
                                    id = R.id.solution_text;
                                    MathView mathView4 = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                    if (mathView4 != null) {
                                        id = R.id.video_solution;
                                        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                        if (button != null) {
                                            // The layout root must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            return new QuizSolutionViewHolder(new ItemQuizSolutionBinding((LinearLayout) inflate, mathView, imageView, mathView2, imageView2, mathView3, imageView3, linearLayout, mathView4, button));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
