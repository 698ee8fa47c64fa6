package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import holder.ViewModelHolder;
import javax.inject.Provider;
import state.CombinedState;
import state.ItemState;
import state.UiState;

/**
 * Shared holder: depending on the constructor it keeps either views of a layout
 * or the providers needed to build a {@link CombinedState}.
 */
public final class ItemBindingProvider implements Provider {
    // Which layout or factory this instance was created for
    public final int variant;
    /**
     * Each field is typed Object because its content depends on the constructor: a view in the
     * layout constructors, a Provider in the factory constructor.
     */
    public final Object root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    /**
     * The caller picks the variant. The root must be a RelativeLayout, while the other slots
     * accept any view or view group.
     */
    public ItemBindingProvider(RelativeLayout root, View primary, ViewGroup secondary, ViewGroup tertiary, ViewGroup extra, int variant) {
        this.variant = variant;
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    /**
     * This cast throws ClassCastException unless primary holds a LinearLayout. The CardView and
     * FrameLayout constructors never store one there.
     */
    public android.widget.LinearLayout asLinearLayout() {
        return (LinearLayout) this.primary;
    }

    public RelativeLayout asRelativeLayout() {
        return (RelativeLayout) this.root;
    }

    /**
     * This cast only succeeds for instances built by constructors whose primary is a CardView,
     * such as variants 8 and 6.
     */
    public androidx.cardview.widget.CardView asCardView() {
        return ((CardView) this.primary);
    }

    /**
     * Only valid for instances from the Object constructor: all five fields must hold Provider
     * instances, or the casts throw ClassCastException.
     */
    @Override
    public Object get() {
        // Providers are resolved in a fixed order: primary, secondary, tertiary, then root.
        // Reordering these calls changes when each dependency is first created.
        ViewModelHolder delegate2 = (ViewModelHolder) ((Provider) primary).get();
        ViewModelHolder delegate3 = (ViewModelHolder) ((Provider) secondary).get();
        Object delegate4 = ((Provider) tertiary).get();
        Object delegate5 = ((Provider) root).get();
        // The last dependency is handed over as a provider, not resolved here
        Provider delegate6 = (Provider) extra;
        // The argument order differs from the resolution order: tertiary supplies the ItemState,
        // and root supplies the UiState.
        return new CombinedState(
                delegate2,
                delegate3,
                (ItemState) delegate4,
                (UiState) delegate5,
                delegate6);
    }

    /**
     * Here primary comes first and root fourth. This is not the same parameter order as the first
     * constructor.
     */
    public ItemBindingProvider(Object primary, Object secondary, Object tertiary, Object root, Object extra, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.root = root;
        this.extra = extra;
    }

    /**
     * Variant is fixed at 8 for this CardView, RelativeLayout, ImageView, CardView and TextView
     * combination.
     */
    public ItemBindingProvider(CardView primary, RelativeLayout root, ImageView secondary, CardView tertiary, TextView extra) {
        variant = 8;
        this.primary = primary;
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.lytParent = tertiary;
        this.image = secondary;
        this.title = extra;
    }

    /**
     * Variant 6. Here root holds a TextView, not a layout, so asRelativeLayout() would throw.
     */
    public ItemBindingProvider(CardView primary, CardView tertiary, ImageView secondary, TextView root, Button extra) {
        variant = 6;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.root = root;
        this.extra = extra;
    }

    /**
     * Variant 7. Note that extra receives the Button and tertiary receives the TextView.
     */
    public ItemBindingProvider(RelativeLayout root, FrameLayout primary, EditText secondary, Button extra, TextView tertiary) {
        variant = 7;
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.tertiary = tertiary;
    }

    /** The tile views of variant 8 (home theme two): the card, its image and its title; null otherwise. */
    public Object lytParent;
    public Object image;
    public Object title;

    /** The layout's root view: the card for the CardView variants (8 and 6), root otherwise. */
    public View getRoot() {
        return (View) (variant == 8 || variant == 6 ? primary : root);
    }
}
