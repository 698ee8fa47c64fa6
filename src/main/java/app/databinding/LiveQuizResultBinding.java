/*
 * Wraps an inflated quiz result panel in a holder of final, typed references to nine child views
 * plus its root, created only by bind. bind fetches the views by id in a fixed order and throws on
 * the first one missing; otherwise the private constructor stores them, putting the root under
 * both rootView and constraintRoot and the go_back image under both goBack and resultImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Live quiz result panel; its icon goes by goBack and resultImage.
 */
public final class LiveQuizResultBinding {

    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, bind's argument cast to ConstraintLayout; it is the public field
     * that reaches the root.
     */
    public final ConstraintLayout constraintRoot;

    public final ImageView closeButton;
    public final ImageView goBack;
    public final ImageView resultImage;
    public final TextView linearLayout;
    public final TextView overviewHeading;
    public final LinearLayout resultLayout;
    public final TextView reviewList;
    public final TextView scoreOverview;
    public final TextView scoreText;
    public final TextView variant;

    private LiveQuizResultBinding(ConstraintLayout rootView, ImageView closeButton, ImageView goBack, TextView linearLayout, TextView overviewHeading, LinearLayout resultLayout, TextView reviewList, TextView scoreOverview, TextView scoreText, TextView variant) {
        this.rootView = rootView;
        this.constraintRoot = rootView;
        this.closeButton = closeButton;
        this.goBack = goBack;
        // resultImage has no lookup of its own; it is the ImageView found under go_back, so an
        // image or click listener set through either name acts on one view.
        this.resultImage = goBack;
        this.linearLayout = linearLayout;
        this.overviewHeading = overviewHeading;
        this.resultLayout = resultLayout;
        this.reviewList = reviewList;
        this.scoreOverview = scoreOverview;
        this.scoreText = scoreText;
        this.variant = variant;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static LiveQuizResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.go_back;
            ImageView goBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }
            id = R.id.linear_layout;
            // This id is cast to TextView, matching the field's type; a view under it of another
            // class makes the cast throw ClassCastException rather than break to the error below.
            TextView linearLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.overview_heading;
            TextView overviewHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (overviewHeading == null) {
                break missingId;
            }
            id = R.id.result_layout;
            LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.review_list;
            TextView reviewList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewList == null) {
                break missingId;
            }
            id = R.id.score_overview;
            TextView scoreOverview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreOverview == null) {
                break missingId;
            }
            id = R.id.score_text;
            TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.variant;
            TextView variant = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (variant == null) {
                break missingId;
            }
            // The root is cast last, after all nine lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new LiveQuizResultBinding((ConstraintLayout) rootView, closeButton, goBack, linearLayout, overviewHeading, resultLayout, reviewList, scoreOverview, scoreText, variant);
        }
        // id still holds the value from the failing step; for example, a layout that has every
        // view up to score_overview but lacks score_text yields a message ending in score_text's
        // resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
