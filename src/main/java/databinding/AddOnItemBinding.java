/*
 * Binds the seven views of the add-on item layout (an image, a title, a price, a discounted price
 * with its icon, and two buttons) to typed fields. inflate builds the layout without a parent and
 * hands its root to bind. bind finds each view by id and either returns a complete binding or
 * throws, and it is the only caller of the private constructor, so a returned object has no null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class AddOnItemBinding {

    private final LinearLayout rootView;

    public final ImageView discountIcon;
    public final TextView discountPriceText;
    public final ImageView image;
    public final TextView priceText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;

    /**
     * Private, so bind is the only way to create one, and bind calls it only after every lookup
     * has succeeded.
     */
    private AddOnItemBinding(LinearLayout rootView, ImageView discountIcon, TextView discountPriceText, ImageView image, TextView priceText, Button primaryButton, Button secondaryButton, TextView titleText) {
        this.rootView = rootView;
        this.discountIcon = discountIcon;
        this.discountPriceText = discountPriceText;
        this.image = image;
        this.priceText = priceText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddOnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.add_on_item, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static AddOnItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and lands on the throw below, with
        // id still set to the view that was not found.
        missingId: {
            id = R.id.discount_icon;
            // Each lookup is cast straight to its expected class, so a view with the right id but
            // a different type throws ClassCastException here instead of the missing-view message.
            ImageView discountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (discountIcon == null) {
                break missingId;
            }
            id = R.id.discount_price_text;
            TextView discountPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPriceText == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.primary_button;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here even after all seven views were found.
            return new AddOnItemBinding((LinearLayout) rootView, discountIcon, discountPriceText, image, priceText, primaryButton, secondaryButton, titleText);
        }
        // getResourceName turns the numeric id into its full package:id/entry name. For example, a
        // layout without a secondary button passes the first five lookups, then fails with a
        // message ending in id/secondary_button.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
