/*
 * Binds a bottom sheet layout that holds purchase buttons, several price and discount texts, title
 * texts, images, a picker and preview area, and an up-sell RecyclerView. inflate creates the
 * layout without a parent and passes it to bind. bind looks up each of the 32 child ids in
 * alphabetical order and hands them to the private constructor. The first missing id stops bind
 * with a NullPointerException naming it, so every one of these views must exist in the layout even
 * when the screen using the sheet ignores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Bottom sheet for an add-on (study material or book) or the up-sell list; each screen uses its own subset of the views.
 */
public final class LiveDoubtsTabBinding {

    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, reachable as a field or through getRoot.
     */
    public final LinearLayout root;

    public final Button buyButton;
    public final Button cancelButton;
    public final ImageView closeIcon;
    public final ImageView discountBadge;
    public final ImageView discountIcon;
    /**
     * discountPrice, discountPriceText and discountPriceView are three separate TextViews with
     * their own ids; setting one leaves the others unchanged.
     */
    public final TextView discountPrice;
    public final TextView discountPriceText;
    public final TextView discountPriceView;
    public final Button firstOptionButton;
    public final ImageView iconView;
    /**
     * image, imageView, itemImage, thumbnail, iconView and previewImage are distinct ImageViews,
     * each under its own id.
     */
    public final ImageView image;
    public final ImageView imageView;
    public final ImageView itemImage;
    public final TextView mrpView;
    public final LinearLayout pickerLayout;
    public final ImageView previewImage;
    public final RelativeLayout previewLayout;
    /**
     * price, priceText and priceView are three distinct TextViews, unlike the aliased pairs in the
     * chat binding.
     */
    public final TextView price;
    public final TextView priceText;
    public final TextView priceView;
    public final Button primaryButton;
    public final Button proceedButton;
    public final Button purchaseButton;
    public final Button secondOptionButton;
    public final Button secondaryButton;
    public final Button studyMaterialButton;
    public final ImageView thumbnail;
    /**
     * title, titleText and titleView are likewise distinct TextViews with separate ids.
     */
    public final TextView title;
    public final TextView titleText;
    public final TextView titleView;
    public final TextView totalPrice;
    public final RecyclerView upSellRecycler;

    /**
     * Takes each of the 32 views as its own argument and stores it under the matching field; the
     * only alias is root, set from rootView.
     */
    private LiveDoubtsTabBinding(LinearLayout rootView, Button buyButton, Button cancelButton, ImageView closeIcon, ImageView discountBadge, ImageView discountIcon, TextView discountPrice, TextView discountPriceText, TextView discountPriceView, Button firstOptionButton, ImageView iconView, ImageView image, ImageView imageView, ImageView itemImage, TextView mrpView, LinearLayout pickerLayout, ImageView previewImage, RelativeLayout previewLayout, TextView price, TextView priceText, TextView priceView, Button primaryButton, Button proceedButton, Button purchaseButton, Button secondOptionButton, Button secondaryButton, Button studyMaterialButton, ImageView thumbnail, TextView title, TextView titleText, TextView titleView, TextView totalPrice, RecyclerView upSellRecycler) {
        this.rootView = rootView;
        this.root = rootView;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.discountBadge = discountBadge;
        this.discountIcon = discountIcon;
        this.discountPrice = discountPrice;
        this.discountPriceText = discountPriceText;
        this.discountPriceView = discountPriceView;
        this.firstOptionButton = firstOptionButton;
        this.iconView = iconView;
        this.image = image;
        this.imageView = imageView;
        this.itemImage = itemImage;
        this.mrpView = mrpView;
        this.pickerLayout = pickerLayout;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.price = price;
        this.priceText = priceText;
        this.priceView = priceView;
        this.primaryButton = primaryButton;
        this.proceedButton = proceedButton;
        this.purchaseButton = purchaseButton;
        this.secondOptionButton = secondOptionButton;
        this.secondaryButton = secondaryButton;
        this.studyMaterialButton = studyMaterialButton;
        this.thumbnail = thumbnail;
        this.title = title;
        this.titleText = titleText;
        this.titleView = titleView;
        this.totalPrice = totalPrice;
        this.upSellRecycler = upSellRecycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDoubtsTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams are generated for the root, so the layout_
        // attributes on the root element have no effect on the returned view.
        return bind(inflater.inflate(R.layout.live_doubts_tab, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static LiveDoubtsTabBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks to the throw after this block, so the constructor only ever
        // receives non-null views.
        missingId: {
            // The first of 32 lookups; ids run alphabetically from buy_button to up_sell_recycler,
            // so with both price and title missing the exception names price.
            id = R.id.buy_button;
            // findChildViewById searches below the root only, so an id on the root element itself
            // is reported as missing.
            Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            // Each cast applies before its null check, so a view of the wrong type throws
            // ClassCastException and skips the missing-view message.
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.discount_badge;
            ImageView discountBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (discountBadge == null) {
                break missingId;
            }
            id = R.id.discount_icon;
            ImageView discountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (discountIcon == null) {
                break missingId;
            }
            id = R.id.discount_price;
            TextView discountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }
            id = R.id.discount_price_text;
            TextView discountPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPriceText == null) {
                break missingId;
            }
            id = R.id.discount_price_view;
            TextView discountPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPriceView == null) {
                break missingId;
            }
            id = R.id.first_option_button;
            // first_option_button and second_option_button are both required, alongside
            // primary_button and secondary_button.
            Button firstOptionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstOptionButton == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.item_image;
            // item_image comes between image_view and mrp_view in the order, so a missing
            // item_image is reported ahead of a missing mrp_view.
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.mrp_view;
            TextView mrpView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mrpView == null) {
                break missingId;
            }
            id = R.id.picker_layout;
            // picker_layout must be a LinearLayout and preview_layout a RelativeLayout; containers
            // of other types fail the cast.
            LinearLayout pickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pickerLayout == null) {
                break missingId;
            }
            id = R.id.preview_image;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.preview_layout;
            RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.price;
            // price, price_text and price_view are checked in that order: if all three are missing
            // only price is named, and once price exists the next run names price_text.
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.price_view;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.primary_button;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.proceed_button;
            Button proceedButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            id = R.id.purchase_button;
            Button purchaseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.second_option_button;
            Button secondOptionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.study_material_button;
            // Required like every other button, so a layout without study_material_button fails
            // here.
            Button studyMaterialButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (studyMaterialButton == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.title;
            // With title present but title_view missing, id holds title_view when the block exits,
            // and the message names title_view.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.up_sell_recycler;
            // The last lookup; the up-sell list must be a RecyclerView.
            RecyclerView upSellRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (upSellRecycler == null) {
                break missingId;
            }
            // Reached only after all 32 lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new LiveDoubtsTabBinding((LinearLayout) rootView, buyButton, cancelButton, closeIcon, discountBadge, discountIcon, discountPrice, discountPriceText, discountPriceView, firstOptionButton, iconView, image, imageView, itemImage, mrpView, pickerLayout, previewImage, previewLayout, price, priceText, priceView, primaryButton, proceedButton, purchaseButton, secondOptionButton, secondaryButton, studyMaterialButton, thumbnail, title, titleText, titleView, totalPrice, upSellRecycler);
        }
        // getResourceName gives the full name in the form package:id/entry, so a missing
        // total_price yields a message ending in id/total_price.
        String missingName = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, and nothing partial is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
