/*
 * Keeps view references for nine layouts in one class, with variant numbered 0 to 8 by whichever
 * constructor ran. Most fields are typed View so a slot can hold a different widget in each
 * layout, and scoreText is an Object because some layouts put a nested ToolbarBinding there. The
 * static bind checks seven children of a FrameLayout root and builds variant 7. getLinearLayout
 * and getConstraintLayout cast the field that holds that layout for the current variant.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tornevo.new_atulya_academy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import androidx.viewbinding.ViewBindings;

public final class ExamReviewBinding {

    public final View linearLayout;
    /**
     * The only field typed TextView; every constructor fills it with a TextView.
     */
    public final TextView overviewHeading;
    // One class serves several layouts; the variant tells which constructor filled the fields.
    public final int variant;
    /**
     * Holds a ToolbarBinding in variants 0, 1 and 3, an EditText in 2, a Button in 4 and a
     * TextView in 5, 6, 7 and 8.
     */
    public final Object scoreText;
    public final View constraintRoot;
    public final View frameRoot;
    public final View goBack;

    public final View reviewList;
    public final View yourScore;

    public ExamReviewBinding(LinearLayout linearLayout, TextView overviewHeading, EditText constraintRoot, TextView reviewList, LinearLayout frameRoot, TextView goBack, LinearLayout yourScore, TextView scoreText) {
        this.variant = 6;
        this.linearLayout = linearLayout;
        this.overviewHeading = overviewHeading;
        this.constraintRoot = constraintRoot;
        this.reviewList = reviewList;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.yourScore = yourScore;
        this.scoreText = scoreText;
    }

    /**
     * Variant 7, the one bind produces, keeps the FrameLayout root in frameRoot and has TextViews
     * in linearLayout, reviewList, yourScore and scoreText.
     */
    public ExamReviewBinding(FrameLayout frameRoot, TextView overviewHeading, RelativeLayout constraintRoot, TextView reviewList, ImageView goBack, TextView linearLayout, TextView yourScore, TextView scoreText) {
        this.variant = 7;
        this.frameRoot = frameRoot;
        this.overviewHeading = overviewHeading;
        this.constraintRoot = constraintRoot;
        this.reviewList = reviewList;
        this.goBack = goBack;
        this.linearLayout = linearLayout;
        this.yourScore = yourScore;
        this.scoreText = scoreText;
    }

    /**
     * Variant 3 pairs a VerticalTabLayout in goBack with a ViewPager2 in yourScore and a nested
     * ToolbarBinding in scoreText.
     */
    public ExamReviewBinding(LinearLayout linearLayout, TextView overviewHeading, TextView reviewList, TextView constraintRoot, TextView frameRoot, VerticalTabLayout goBack, ToolbarBinding scoreText, ViewPager2 yourScore) {
        this.variant = 3;
        this.linearLayout = linearLayout;
        this.overviewHeading = overviewHeading;
        this.reviewList = reviewList;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.scoreText = scoreText;
        this.yourScore = yourScore;
    }

    public ExamReviewBinding(CardView constraintRoot, CardView frameRoot, LinearLayout linearLayout, ImageView goBack, CardView reviewList, LinearLayout yourScore, TextView overviewHeading, Button scoreText) {
        this.variant = 4;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
        this.linearLayout = linearLayout;
        this.goBack = goBack;
        this.reviewList = reviewList;
        this.yourScore = yourScore;
        this.overviewHeading = overviewHeading;
        this.scoreText = scoreText;
    }

    public ExamReviewBinding(LinearLayout linearLayout, FrameLayout frameRoot, ImageView constraintRoot, LinearLayout goBack, TextView overviewHeading, FrameLayout reviewList, EditText scoreText, RecyclerView yourScore) {
        this.variant = 2;
        this.linearLayout = linearLayout;
        this.frameRoot = frameRoot;
        this.constraintRoot = constraintRoot;
        this.goBack = goBack;
        this.overviewHeading = overviewHeading;
        this.reviewList = reviewList;
        this.scoreText = scoreText;
        this.yourScore = yourScore;
    }

    /**
     * Variant 5 keeps its ConstraintLayout in constraintRoot, while variant 8 keeps one in
     * frameRoot; getConstraintLayout depends on this split.
     */
    public ExamReviewBinding(ConstraintLayout constraintRoot, RecyclerView yourScore, TextView overviewHeading, TextView reviewList, SwipeRefreshLayout frameRoot, ImageView goBack, TextView scoreText, LinearLayout linearLayout) {
        this.variant = 5;
        this.constraintRoot = constraintRoot;
        this.yourScore = yourScore;
        this.overviewHeading = overviewHeading;
        this.reviewList = reviewList;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.scoreText = scoreText;
        this.linearLayout = linearLayout;
    }

    /**
     * Variant 0 keeps a FloatingActionButton in goBack and a nested ToolbarBinding in scoreText.
     */
    public ExamReviewBinding(RelativeLayout constraintRoot, FrameLayout frameRoot, FloatingActionButton goBack, TextView overviewHeading, LinearLayout linearLayout, TextView reviewList, RecyclerView yourScore, ToolbarBinding scoreText) {
        this.variant = 0;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.overviewHeading = overviewHeading;
        this.linearLayout = linearLayout;
        this.reviewList = reviewList;
        this.yourScore = yourScore;
        this.scoreText = scoreText;
    }

    /**
     * The first six parameter types match variant 5's constructor, so the two overloads are told
     * apart only by their last two parameters: RelativeLayout then TextView here, TextView then
     * LinearLayout there.
     */
    public ExamReviewBinding(ConstraintLayout frameRoot, RecyclerView yourScore, TextView overviewHeading, TextView reviewList, SwipeRefreshLayout goBack, ImageView linearLayout, RelativeLayout constraintRoot, TextView scoreText) {
        this.variant = 8;
        this.frameRoot = frameRoot;
        this.yourScore = yourScore;
        this.overviewHeading = overviewHeading;
        this.reviewList = reviewList;
        this.goBack = goBack;
        this.linearLayout = linearLayout;
        this.constraintRoot = constraintRoot;
        this.scoreText = scoreText;
    }

    public ExamReviewBinding(LinearLayout linearLayout, RelativeLayout constraintRoot, ImageView frameRoot, ProgressBar goBack, RecyclerView yourScore, SwipeRefreshLayout reviewList, TextView overviewHeading, ToolbarBinding scoreText) {
        this.variant = 1;
        this.linearLayout = linearLayout;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.yourScore = yourScore;
        this.reviewList = reviewList;
        this.overviewHeading = overviewHeading;
        this.scoreText = scoreText;
    }

    /**
     * The view must be a FrameLayout. Children are looked up as go_back, main_layout,
     * overView_heading, overview_image, review, score and your_score, with id updated before each
     * lookup so the exception names the first one missing. The go_back text lands in
     * overviewHeading, main_layout in constraintRoot, overView_heading in reviewList, the image in
     * goBack, review in linearLayout, score in yourScore and your_score in scoreText.
     */
    public static ExamReviewBinding bind(final View view) {
        int id = R.id_2.go_back;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id_2.go_back);
        if (textView != null) {
            id = R.id_2.main_layout;
            final RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id_2.main_layout);
            if (relativeLayout != null) {
                id = R.id_2.overView_heading;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id_2.overView_heading);
                if (textView2 != null) {
                    id = R.id_2.overview_image;
                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id_2.overview_image);
                    if (imageView != null) {
                        id = R.id_2.review;
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id_2.review);
                        if (textView3 != null) {
                            id = R.id_2.score;
                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id_2.score);
                            if (textView4 != null) {
                                id = R.id_2.your_score;
                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id_2.your_score);
                                if (textView5 != null) {
                                    return new ExamReviewBinding((FrameLayout)view, textView, relativeLayout, textView2, imageView, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every branch casts the same field, so the variant does not change the result; the cast
     * throws ClassCastException whenever linearLayout holds something other than a LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (this.variant) {
            default: {
                return (LinearLayout)this.linearLayout;
            }
            case 1: {
                return (LinearLayout)this.linearLayout;
            }
            case 2: {
                return (LinearLayout)this.linearLayout;
            }
            case 3: {
                return (LinearLayout)this.linearLayout;
            }
        }
    }

    /**
     * Variant 5 returns constraintRoot and every other variant returns frameRoot; among those
     * others, only variant 8 stores a ConstraintLayout in frameRoot, so the call suits variants 5
     * and 8.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.frameRoot;
            }
            case 5: {
                return (ConstraintLayout)this.constraintRoot;
            }
        }
    }
}
