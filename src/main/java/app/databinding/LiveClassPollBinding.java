/*
 * Holds a small panel's views under two sets of names: a RecyclerView (options, or the subject
 * list), a TextView (question, or title), and either an ImageView or a toolbar binding. bind
 * builds the image form from a live chat's poll section as variant 3. It then calls bindPoll,
 * which copies the same views into the public poll fields that the live screens read. Bindings
 * built straight from a constructor skip bindPoll, so their poll fields stay null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Live-class poll panel (chat layout) and the test-series subject screen.
 */
public final class LiveClassPollBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    /**
     * Neither constructor sets a card view, so cardView is always null.
     */
    public final CardView cardView;
    public final RecyclerView optionsList;
    public final TextView questionText;
    public final ImageView image;
    public final RecyclerView subjectRecycler;
    public final TextView titleText;
    public final ToolbarBinding toolbarBinding;

    public LiveClassPollBinding(LinearLayout rootView, RecyclerView optionsList, TextView questionText, ImageView image, int variant) {
        this.rootView = rootView;
        this.optionsList = optionsList;
        // In both constructors subjectRecycler and titleText are the same objects as optionsList
        // and questionText.
        this.subjectRecycler = optionsList;
        this.questionText = questionText;
        this.titleText = questionText;
        this.image = image;
        this.variant = variant;
        this.cardView = null;
        this.toolbarBinding = null;
    }

    public LiveClassPollBinding(LinearLayout rootView, RecyclerView optionsList, TextView questionText, ToolbarBinding toolbarBinding, int variant) {
        this.rootView = rootView;
        this.optionsList = optionsList;
        this.subjectRecycler = optionsList;
        this.questionText = questionText;
        this.titleText = questionText;
        this.toolbarBinding = toolbarBinding;
        this.variant = variant;
        this.cardView = null;
        // The toolbar form has no image, so image is null here.
        this.image = null;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the poll panel of a live chat (live_class_poll) as variant 3, the variant the chat
     * layout builds.
     */
    @NonNull
    public static LiveClassPollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.options;
            RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }
            id = R.id.question_text;
            TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.view;
            // The view with id view must be an ImageView; it becomes image and, through bindPoll,
            // pollArrow and pollToggle.
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // Variant 3 marks the poll-panel form; the cast needs a LinearLayout root and runs
            // only after all three lookups succeed.
            LiveClassPollBinding binding = new LiveClassPollBinding((LinearLayout) rootView, optionsList, questionText, image, 3);
            // Must run after construction, because the poll fields are not final and the
            // constructor never sets them.
            binding.bindPoll();
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    // The poll panel's views under the names the live screens use: the options list, the question
    // and the arrow that opens and closes the list.
    public RecyclerView pollRecycler;
    public RecyclerView pollList;
    public TextView pollQuestion;
    public ImageView pollArrow;
    public ImageView pollToggle;

    /**
     * Copies references only: pollRecycler and pollList both point to optionsList, and pollArrow
     * and pollToggle both point to image.
     */
    private void bindPoll() {
        pollRecycler = optionsList;
        pollList = optionsList;
        pollQuestion = questionText;
        pollArrow = image;
        pollToggle = image;
    }
}
