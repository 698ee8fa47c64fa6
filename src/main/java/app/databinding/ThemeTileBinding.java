package app.databinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

public final class ThemeTileBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final ViewGroup rootView;

    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;

    public ThemeTileBinding(CardView rootView, LinearLayout linearLayout1, ImageView image, CardView lytParent, TextView title) {
        this.variant = 0;
        this.rootView = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }

    public ThemeTileBinding(LinearLayout rootView, LinearLayout linearLayout1, ImageView image, CardView lytParent, TextView title, int variant) {
        this.rootView = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
        this.variant = variant;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    public ViewGroup getRootLayout() {
        return rootView;
    }

    /** The view a tap on the tile's image is passed on to (ClickDispatcher case 11): the card. */
    public android.view.View clickTarget() {
        return lytParent;
    }
}
