package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Home tile (grid or theme) built by the adapters from their own item layouts.
 */
public final class DialogBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final CardView rootView;

    public final ImageView image;
    public final CardView lytParent;
    public final CardView card;
    public final TextView title;

    public DialogBinding(CardView rootView, ImageView image, CardView lytParent, TextView title, int variant) {
        this.rootView = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.card = lytParent;
        this.title = title;
        this.variant = variant;
    }

    public CardView getRoot() {
        return rootView;
    }
}
