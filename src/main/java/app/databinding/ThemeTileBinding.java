package app.databinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import databinding.TileBinding;

/** A home tile; a tap on its image is passed on to the card (TileBinding's click target). */
public final class ThemeTileBinding extends TileBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final ViewGroup rootView;

    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;

    public ThemeTileBinding(CardView rootView, LinearLayout linearLayout1, ImageView image, CardView lytParent, TextView title) {
        super(lytParent);
        this.variant = 0;
        this.rootView = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }

    public ThemeTileBinding(LinearLayout rootView, LinearLayout linearLayout1, ImageView image, CardView lytParent, TextView title, int variant) {
        super(lytParent);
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
}
