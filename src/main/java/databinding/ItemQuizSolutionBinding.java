/*
 * Holds the views of a quiz solution item, stored as given by the public constructor without any
 * checks. These are four MathView text views (question, answer, solution header and solution
 * text), three ImageViews for the question, answer and solution images, and a video solution
 * button.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import io.github.kexanie.library.MathView;

public final class ItemQuizSolutionBinding {

    private final LinearLayout rootView;

    public final MathView answer;
    public final ImageView answerImage;
    public final MathView question;
    public final ImageView questionImage;
    public final MathView solutionHeader;
    public final ImageView solutionImage;
    public final MathView solutionText;
    public final Button videoSolution;

    /**
     * Stores the arguments unchecked; callers pass them by position, and several share the type
     * MathView or ImageView.
     */
    public ItemQuizSolutionBinding(LinearLayout rootView, MathView answer, ImageView answerImage, MathView question, ImageView questionImage, MathView solutionHeader, ImageView solutionImage, LinearLayout linearLayout7, MathView solutionText, Button videoSolution) {
        this.rootView = rootView;
        this.answer = answer;
        this.answerImage = answerImage;
        this.question = question;
        this.questionImage = questionImage;
        this.solutionHeader = solutionHeader;
        this.solutionImage = solutionImage;
        this.solutionText = solutionText;
        this.videoSolution = videoSolution;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
