/*
 * Groups the views of a test question together with its full solution: the next and previous
 * texts, up to three question images, the question text as both an AdvancedWebView and a MathView,
 * two solution images, the solution text in the same two forms, the options RecyclerView and the
 * video-solution text. The caller looks up every view and passes it in. The constructor only
 * stores them and checks nothing, so a null argument becomes a null field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

public final class FragmentTestFullSolutionBinding {

    private final NestedScrollView rootView;

    public final TextView next;
    public final TextView previous;
    public final ImageView questionImage;
    public final ImageView questionImage2;
    public final ImageView questionImage3;
    /**
     * The question and the solution each have a web view field and a MathView field; which of the
     * two gets filled is up to the caller.
     */
    public final AdvancedWebView questionText;
    public final MathView questionTextMaths;
    public final ImageView solutionImage1;
    public final ImageView solutionImage2;
    public final AdvancedWebView solutionText;
    public final MathView solutionTextMaths;
    public final RecyclerView testOptionList;
    public final TextView viewVideoSolution;

    /**
     * Arguments are stored in parameter order, so two views of the same type swapped at the call
     * site still compile and land in the wrong fields.
     */
    public FragmentTestFullSolutionBinding(NestedScrollView rootView, TextView next, TextView previous, ImageView questionImage, ImageView questionImage2, ImageView questionImage3, AdvancedWebView questionText, MathView questionTextMaths, ImageView solutionImage1, ImageView solutionImage2, AdvancedWebView solutionText, MathView solutionTextMaths, RecyclerView testOptionList, TextView viewVideoSolution) {
        this.rootView = rootView;
        this.next = next;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionText = questionText;
        this.questionTextMaths = questionTextMaths;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionText = solutionText;
        this.solutionTextMaths = solutionTextMaths;
        this.testOptionList = testOptionList;
        this.viewVideoSolution = viewVideoSolution;
    }
}
