/*
 * Holds the views of one notes row: title, price and MRP texts and the buy, demo and free actions,
 * all TextViews. bind checks eight child views in order, throws NullPointerException naming the
 * first missing one, and otherwise hands them to the private constructor. There is no inflate
 * method, so the caller inflates the row and passes its root in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class PdfNotesItemBinding {

    /**
     * Private, unlike rootLayout; both hold the same LinearLayout, so rootLayout is how code
     * outside reaches the root.
     */
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final TextView buyButton;
    public final LinearLayout contentLayout;
    public final TextView demoButton;
    public final TextView freeButton;
    public final TextView mrpText;
    public final LinearLayout priceLayout;
    public final TextView priceText;
    public final TextView titleText;

    /**
     * Arguments follow bind's lookup order; six of them are TextViews, so swapping two still
     * compiles but binds the wrong view.
     */
    private PdfNotesItemBinding(LinearLayout rootView, TextView buyButton, LinearLayout contentLayout, TextView demoButton, TextView freeButton, TextView mrpText, LinearLayout priceLayout, TextView priceText, TextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.buyButton = buyButton;
        this.contentLayout = contentLayout;
        this.demoButton = demoButton;
        this.freeButton = freeButton;
        this.mrpText = mrpText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PdfNotesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById looks only below rootView, so a root that itself had this id would
            // not count; for a root that is not a ViewGroup the message names buy_button, the
            // first id tried.
            id = R.id.buy_button;
            TextView buyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.demo_button;
            TextView demoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (demoButton == null) {
                break missingId;
            }
            id = R.id.free_button;
            TextView freeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeButton == null) {
                break missingId;
            }
            id = R.id.mrp_text;
            TextView mrpText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mrpText == null) {
                break missingId;
            }
            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root cast runs after all eight lookups, so a row whose root is not a
            // LinearLayout fails with ClassCastException even when every child exists.
            return new PdfNotesItemBinding((LinearLayout) rootView, buyButton, contentLayout, demoButton, freeButton, mrpText, priceLayout, priceText, titleText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
