package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Live-class poll panel (chat layout) and the test-series subject screen.
 */
public final class LiveClassPollBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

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
        this.image = null;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
