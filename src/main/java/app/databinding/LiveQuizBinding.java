/*
 * Turns an already inflated live quiz panel into a holder of typed view references, one final
 * field per name, filled once and never reassigned. bind looks up twenty-five child views by id in
 * a fixed order, stops at the first absent one and throws, and otherwise passes all of them, with
 * the root, to the private constructor. The constructor copies each option row, option image,
 * option text and the scroll view into more than one field, so several names share one view object
 * and anything set through one name shows through the others. bind is the only place in this class
 * that creates an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Live quiz panel of the live-class screens. The option rows go by two sets of names
 * (option1Layout or option1Container or optionLayout1, and so on); each set holds the same views.
 */
public final class LiveQuizBinding {

    /**
     * The panel's top view, the one bind searched beneath; every other field refers to a view
     * found under it.
     */
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;
    public final TextView feedbackText;
    public final LinearLayout option1Layout;
    public final LinearLayout option2Layout;
    public final LinearLayout option3Layout;
    public final LinearLayout option4Layout;
    public final LinearLayout option5Layout;
    /**
     * Option images have two names each: option1Image to option5Image and optionImage1 to
     * optionImage5 hold the same five ImageViews, in that order.
     */
    public final ImageView option1Image;
    public final ImageView option2Image;
    public final ImageView option3Image;
    public final ImageView option4Image;
    public final ImageView option5Image;
    /**
     * Option texts likewise: option1Text and optionText1 are one TextView, and so on up to 5, so
     * setting a text through either name changes the same view.
     */
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView option3Text;
    public final TextView option4Text;
    public final TextView option5Text;
    public final LinearLayout option1Container;
    public final LinearLayout option2Container;
    public final LinearLayout option3Container;
    public final LinearLayout option4Container;
    public final LinearLayout option5Container;
    public final LinearLayout optionLayout1;
    public final LinearLayout optionLayout2;
    public final LinearLayout optionLayout3;
    public final LinearLayout optionLayout4;
    public final LinearLayout optionLayout5;
    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final ImageView optionImage5;
    public final TextView optionText1;
    public final TextView optionText2;
    public final TextView optionText3;
    public final TextView optionText4;
    public final TextView optionText5;
    public final LinearLayout questionContainer;
    public final ImageView questionImage;
    public final TextView questionLabel;
    public final TextView questionText;
    public final LinearLayout quizContent;
    public final TextView quizMessage;
    /**
     * quizScroll and quizScrollView hold the one ScrollView found under quiz_scroll; no second
     * scroll view is looked up.
     */
    public final ScrollView quizScroll;
    public final ScrollView quizScrollView;
    public final TextView waitingText;

    /**
     * Takes twenty-six views, the root included, and spreads them over forty-seven fields. It is
     * private, and its one caller, bind, only reaches it after every lookup came back non-null, so
     * no field of a built instance is null.
     */
    private LiveQuizBinding(LinearLayout rootView, LinearLayout contentLayout, TextView feedbackText, LinearLayout option1Layout, LinearLayout option2Layout, LinearLayout option3Layout, LinearLayout option4Layout, LinearLayout option5Layout, ImageView option1Image, ImageView option2Image, ImageView option3Image, ImageView option4Image, ImageView option5Image, TextView option1Text, TextView option2Text, TextView option3Text, TextView option4Text, TextView option5Text, LinearLayout questionContainer, ImageView questionImage, TextView questionLabel, TextView questionText, LinearLayout quizContent, TextView quizMessage, ScrollView quizScroll, TextView waitingText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.feedbackText = feedbackText;
        // Each option layout is stored under three names in a row, and each option image and text
        // under two below. Every field is final, so a new alias must be assigned here as well or
        // the class will not compile.
        this.option1Layout = option1Layout;
        this.option1Container = option1Layout;
        this.optionLayout1 = option1Layout;
        this.option2Layout = option2Layout;
        this.option2Container = option2Layout;
        this.optionLayout2 = option2Layout;
        this.option3Layout = option3Layout;
        this.option3Container = option3Layout;
        this.optionLayout3 = option3Layout;
        this.option4Layout = option4Layout;
        this.option4Container = option4Layout;
        this.optionLayout4 = option4Layout;
        this.option5Layout = option5Layout;
        this.option5Container = option5Layout;
        this.optionLayout5 = option5Layout;
        this.option1Image = option1Image;
        this.optionImage1 = option1Image;
        this.option2Image = option2Image;
        this.optionImage2 = option2Image;
        this.option3Image = option3Image;
        this.optionImage3 = option3Image;
        this.option4Image = option4Image;
        this.optionImage4 = option4Image;
        this.option5Image = option5Image;
        this.optionImage5 = option5Image;
        this.option1Text = option1Text;
        this.optionText1 = option1Text;
        this.option2Text = option2Text;
        this.optionText2 = option2Text;
        this.option3Text = option3Text;
        this.optionText3 = option3Text;
        this.option4Text = option4Text;
        this.optionText4 = option4Text;
        this.option5Text = option5Text;
        this.optionText5 = option5Text;
        this.questionContainer = questionContainer;
        this.questionImage = questionImage;
        this.questionLabel = questionLabel;
        this.questionText = questionText;
        this.quizContent = quizContent;
        this.quizMessage = quizMessage;
        this.quizScroll = quizScroll;
        this.quizScrollView = quizScroll;
        this.waitingText = waitingText;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static LiveQuizBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the lines after it can still read which id the
        // failed lookup used; a variable declared inside would be out of scope there.
        int id;
        // A break missingId leaves the block at once, skipping the return at its end and every
        // later lookup; the lines after the block are therefore reached only when a lookup has
        // failed.
        missingId: {
            id = R.id.content_layout;
            // findChildViewById returns null when nothing under rootView has this id, which
            // triggers the break. A view that exists under this id but is not a LinearLayout makes
            // the cast throw ClassCastException instead, which bind does not catch.
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.feedback_text;
            TextView feedbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }
            // The option views are fetched by kind, all five rows first, then the five images,
            // then the five texts. So with option3_image and option2_text both absent, the image
            // is checked first and the message names option3_image, even though its row number is
            // higher.
            id = R.id.option1_layout;
            LinearLayout option1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (option1Layout == null) {
                break missingId;
            }
            id = R.id.option2_layout;
            LinearLayout option2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (option2Layout == null) {
                break missingId;
            }
            id = R.id.option3_layout;
            LinearLayout option3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (option3Layout == null) {
                break missingId;
            }
            id = R.id.option4_layout;
            LinearLayout option4Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (option4Layout == null) {
                break missingId;
            }
            id = R.id.option5_layout;
            LinearLayout option5Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (option5Layout == null) {
                break missingId;
            }
            id = R.id.option1_image;
            ImageView option1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (option1Image == null) {
                break missingId;
            }
            id = R.id.option2_image;
            ImageView option2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (option2Image == null) {
                break missingId;
            }
            id = R.id.option3_image;
            ImageView option3Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (option3Image == null) {
                break missingId;
            }
            id = R.id.option4_image;
            ImageView option4Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (option4Image == null) {
                break missingId;
            }
            id = R.id.option5_image;
            ImageView option5Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (option5Image == null) {
                break missingId;
            }
            id = R.id.option1_text;
            TextView option1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option1Text == null) {
                break missingId;
            }
            id = R.id.option2_text;
            TextView option2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option2Text == null) {
                break missingId;
            }
            id = R.id.option3_text;
            TextView option3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option3Text == null) {
                break missingId;
            }
            id = R.id.option4_text;
            TextView option4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option4Text == null) {
                break missingId;
            }
            id = R.id.option5_text;
            TextView option5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option5Text == null) {
                break missingId;
            }
            // The question views come after every option view; a layout missing both an option
            // part and a question part reports the option one.
            id = R.id.question_container;
            LinearLayout questionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }
            id = R.id.question_image;
            ImageView questionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }
            id = R.id.question_label;
            TextView questionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionLabel == null) {
                break missingId;
            }
            id = R.id.question_text;
            TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.quiz_content;
            LinearLayout quizContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quizContent == null) {
                break missingId;
            }
            id = R.id.quiz_message;
            TextView quizMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quizMessage == null) {
                break missingId;
            }
            id = R.id.quiz_scroll;
            ScrollView quizScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (quizScroll == null) {
                break missingId;
            }
            id = R.id.waiting_text;
            TextView waitingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (waitingText == null) {
                break missingId;
            }
            // The root is cast only here, after all twenty-five lookups passed, so a root that is
            // not a LinearLayout fails with ClassCastException rather than with the missing-view
            // message.
            return new LiveQuizBinding((LinearLayout) rootView, contentLayout, feedbackText, option1Layout, option2Layout, option3Layout, option4Layout, option5Layout, option1Image, option2Image, option3Image, option4Image, option5Image, option1Text, option2Text, option3Text, option4Text, option5Text, questionContainer, questionImage, questionLabel, questionText, quizContent, quizMessage, quizScroll, waitingText);
        }
        // getResourceName turns the numeric id left in id into its full package:type/entry name,
        // so the message shows a readable id, such as the one for waiting_text when that view was
        // the first one missing.
        String missingName = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets back a partly bound object; the exception is
        // unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
