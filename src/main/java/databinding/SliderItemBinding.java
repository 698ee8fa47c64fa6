/*
 * Holds one CardView for a slider item, set once by the constructor.
 */
package databinding;

import androidx.cardview.widget.CardView;

public final class SliderItemBinding {

    public final CardView cardView;

    public SliderItemBinding(CardView cardView) {
        this.cardView = cardView;
    }
}
