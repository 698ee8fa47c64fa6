/*
 * Gives screens typed fields for the views of the payment layout, so they need no lookups of their
 * own. inflate builds the layout without a parent and hands its root to bind. bind looks up 44
 * required views one at a time and either passes them all to the private constructor or throws at
 * the first one that is absent. The constructor stores them, keeps the root under two names and
 * fetches four item-row views with a plain findViewById that bind does not check. All fields are
 * final and are set once per binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Payment sheet: price, coupon and payment-option rows. Each screen that opens it uses its own subset of the rows.
 */
public final class PaymentBinding {

    /**
     * The root that bind receives, cast to LinearLayout there; getRoot returns this same object.
     */
    public final LinearLayout rootView;

    /**
     * Same reference as rootView, assigned in the constructor, so either name reaches the root;
     * changing the root's type means changing both declarations and the cast in bind.
     */
    public final LinearLayout root;

    /**
     * Each field from here down to viewCouponsLayout is non-null once bind returns, because bind
     * throws before constructing if any of them is missing; each declared type must match the view
     * class in the layout, or the cast in bind fails.
     */
    public final LinearLayout alternatePayLayout;
    public final LinearLayout alternatePaymentLayout;
    public final EditText amountInput;
    public final LinearLayout appliedDiscountLayout;
    public final Button applyCouponButton;
    public final LinearLayout applyCouponLayout;
    public final Button applyDiscountButton;
    public final LinearLayout container;
    public final LinearLayout couponAppliedLayout;
    /**
     * couponCode, couponEditText and couponInput are three distinct EditTexts bound from three
     * ids, so text typed into one is not visible through the others.
     */
    public final EditText couponCode;
    public final LinearLayout couponCodeLayout;
    public final EditText couponEditText;
    public final EditText couponInput;
    public final LinearLayout couponLayout;
    public final TextView couponMessage;
    public final TextView couponStatus;
    public final TextView couponText;
    public final TextView couponTextView;
    public final LinearLayout couponsLayout;
    public final Button discountButton;
    public final LinearLayout discountLayout;
    public final TextView discountMessage;
    /**
     * One of two ProgressBars here; this one comes from discount_progress and progressBar from
     * progress_bar, so showing or hiding one leaves the other unchanged.
     */
    public final ProgressBar discountProgress;
    public final TextView discountText;
    public final LinearLayout discountView;
    public final Button emiButton;
    public final LinearLayout emiLayout;
    public final LinearLayout emiView;
    public final Button installmentButton;
    public final LinearLayout installmentLayout;
    public final LinearLayout installmentView;
    public final TextView noDataText;
    public final LinearLayout optionLayout;
    public final Button payButton;
    public final LinearLayout payLayout;
    public final LinearLayout payNowLayout;
    public final LinearLayout paymentLayout;
    public final LinearLayout paymentOptionLayout;
    public final LinearLayout paymentOptionsLayout;
    public final LinearLayout paytmOption;
    public final ProgressBar progressBar;
    public final LinearLayout razorpayOption;
    public final LinearLayout secondPaymentLayout;
    public final LinearLayout viewCouponsLayout;

    /**
     * Parameters arrive in the order bind passes them; many share a type, so swapping two
     * arguments still compiles but binds the wrong view; keep this list and the call in bind in
     * step.
     */
    private PaymentBinding(LinearLayout rootView, LinearLayout alternatePayLayout, LinearLayout alternatePaymentLayout, EditText amountInput, LinearLayout appliedDiscountLayout, Button applyCouponButton, LinearLayout applyCouponLayout, Button applyDiscountButton, LinearLayout container, LinearLayout couponAppliedLayout, EditText couponCode, LinearLayout couponCodeLayout, EditText couponEditText, EditText couponInput, LinearLayout couponLayout, TextView couponMessage, TextView couponStatus, TextView couponText, TextView couponTextView, LinearLayout couponsLayout, Button discountButton, LinearLayout discountLayout, TextView discountMessage, ProgressBar discountProgress, TextView discountText, LinearLayout discountView, Button emiButton, LinearLayout emiLayout, LinearLayout emiView, Button installmentButton, LinearLayout installmentLayout, LinearLayout installmentView, TextView noDataText, LinearLayout optionLayout, Button payButton, LinearLayout payLayout, LinearLayout payNowLayout, LinearLayout paymentLayout, LinearLayout paymentOptionLayout, LinearLayout paymentOptionsLayout, LinearLayout paytmOption, ProgressBar progressBar, LinearLayout razorpayOption, LinearLayout secondPaymentLayout, LinearLayout viewCouponsLayout) {
        this.rootView = rootView;
        this.root = rootView;
        this.alternatePayLayout = alternatePayLayout;
        this.alternatePaymentLayout = alternatePaymentLayout;
        this.amountInput = amountInput;
        this.appliedDiscountLayout = appliedDiscountLayout;
        this.applyCouponButton = applyCouponButton;
        this.applyCouponLayout = applyCouponLayout;
        this.applyDiscountButton = applyDiscountButton;
        this.container = container;
        this.couponAppliedLayout = couponAppliedLayout;
        this.couponCode = couponCode;
        this.couponCodeLayout = couponCodeLayout;
        this.couponEditText = couponEditText;
        this.couponInput = couponInput;
        this.couponLayout = couponLayout;
        this.couponMessage = couponMessage;
        this.couponStatus = couponStatus;
        this.couponText = couponText;
        this.couponTextView = couponTextView;
        this.couponsLayout = couponsLayout;
        this.discountButton = discountButton;
        this.discountLayout = discountLayout;
        this.discountMessage = discountMessage;
        this.discountProgress = discountProgress;
        this.discountText = discountText;
        this.discountView = discountView;
        this.emiButton = emiButton;
        this.emiLayout = emiLayout;
        this.emiView = emiView;
        this.installmentButton = installmentButton;
        this.installmentLayout = installmentLayout;
        this.installmentView = installmentView;
        this.noDataText = noDataText;
        this.optionLayout = optionLayout;
        this.payButton = payButton;
        this.payLayout = payLayout;
        this.payNowLayout = payNowLayout;
        this.paymentLayout = paymentLayout;
        this.paymentOptionLayout = paymentOptionLayout;
        this.paymentOptionsLayout = paymentOptionsLayout;
        this.paytmOption = paytmOption;
        this.progressBar = progressBar;
        this.razorpayOption = razorpayOption;
        this.secondPaymentLayout = secondPaymentLayout;
        this.viewCouponsLayout = viewCouponsLayout;
        // These four are looked up with findViewById, which searches the root and all its
        // descendants and returns null when no view has the id; bind never checks them, so callers
        // must test for null, and a view of another class fails the assignment with
        // ClassCastException.
        this.itemName = rootView.findViewById(R.id.item_name);
        this.priceKicker = rootView.findViewById(R.id.price_kicker);
        this.itemAmount = rootView.findViewById(R.id.item_amount);
        this.itemThumbnail = rootView.findViewById(R.id.item_thumbnail);
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same object as the root field, without a new lookup.
        return rootView;
    }

    /**
     * Inflates with a null parent and attach set to false, so the root's layout_ attributes are
     * not turned into LayoutParams until a caller adds the view to a parent; a missing required
     * view makes bind throw out of this method too.
     */
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.payment, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PaymentBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; it is the only value carried from the labelled block to
        // the error path after it.
        int id;
        // A labelled block used as a forward jump: every failed lookup breaks out to the error
        // path, and only full success reaches the return inside, so leaving the block always means
        // a view was missing.
        missingId: {
            // The order of these steps decides which id is reported when several are absent,
            // because the earliest one in this sequence stops the search.
            id = R.id.alternate_pay_layout;
            // findChildViewById searches the views under rootView but not rootView itself, and
            // returns null when rootView is not a ViewGroup; in that case this first check fails
            // and the message names alternate_pay_layout.
            LinearLayout alternatePayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (alternatePayLayout == null) {
                break missingId;
            }
            id = R.id.alternate_payment_layout;
            LinearLayout alternatePaymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (alternatePaymentLayout == null) {
                break missingId;
            }
            id = R.id.amount_input;
            // A view with this id but of another class fails this cast with ClassCastException
            // rather than the missing-view exception; the same holds for every cast below.
            EditText amountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.applied_discount_layout;
            LinearLayout appliedDiscountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appliedDiscountLayout == null) {
                break missingId;
            }
            id = R.id.apply_coupon_button;
            Button applyCouponButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyCouponButton == null) {
                break missingId;
            }
            id = R.id.apply_coupon_layout;
            LinearLayout applyCouponLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (applyCouponLayout == null) {
                break missingId;
            }
            id = R.id.apply_discount_button;
            Button applyDiscountButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyDiscountButton == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.coupon_applied_layout;
            LinearLayout couponAppliedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponAppliedLayout == null) {
                break missingId;
            }
            id = R.id.coupon_code;
            EditText couponCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (couponCode == null) {
                break missingId;
            }
            id = R.id.coupon_code_layout;
            LinearLayout couponCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponCodeLayout == null) {
                break missingId;
            }
            id = R.id.coupon_edit_text;
            EditText couponEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (couponEditText == null) {
                break missingId;
            }
            id = R.id.coupon_input;
            EditText couponInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (couponInput == null) {
                break missingId;
            }
            id = R.id.coupon_layout;
            LinearLayout couponLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }
            id = R.id.coupon_message;
            TextView couponMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponMessage == null) {
                break missingId;
            }
            id = R.id.coupon_status;
            TextView couponStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponStatus == null) {
                break missingId;
            }
            id = R.id.coupon_text;
            TextView couponText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }
            id = R.id.coupon_text_view;
            TextView couponTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponTextView == null) {
                break missingId;
            }
            id = R.id.coupons_layout;
            LinearLayout couponsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponsLayout == null) {
                break missingId;
            }
            id = R.id.discount_button;
            Button discountButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (discountButton == null) {
                break missingId;
            }
            id = R.id.discount_layout;
            LinearLayout discountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }
            id = R.id.discount_message;
            TextView discountMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountMessage == null) {
                break missingId;
            }
            id = R.id.discount_progress;
            ProgressBar discountProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (discountProgress == null) {
                break missingId;
            }
            id = R.id.discount_text;
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.discount_view;
            LinearLayout discountView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }
            id = R.id.emi_button;
            Button emiButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (emiButton == null) {
                break missingId;
            }
            id = R.id.emi_layout;
            LinearLayout emiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emiLayout == null) {
                break missingId;
            }
            id = R.id.emi_view;
            LinearLayout emiView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emiView == null) {
                break missingId;
            }
            id = R.id.installment_button;
            Button installmentButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (installmentButton == null) {
                break missingId;
            }
            id = R.id.installment_layout;
            LinearLayout installmentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (installmentLayout == null) {
                break missingId;
            }
            id = R.id.installment_view;
            LinearLayout installmentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (installmentView == null) {
                break missingId;
            }
            id = R.id.no_data_text;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }
            id = R.id.option_layout;
            LinearLayout optionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }
            id = R.id.pay_button;
            Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.pay_layout;
            LinearLayout payLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }
            id = R.id.pay_now_layout;
            LinearLayout payNowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payNowLayout == null) {
                break missingId;
            }
            id = R.id.payment_layout;
            LinearLayout paymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentLayout == null) {
                break missingId;
            }
            id = R.id.payment_option_layout;
            LinearLayout paymentOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionLayout == null) {
                break missingId;
            }
            id = R.id.payment_options_layout;
            LinearLayout paymentOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionsLayout == null) {
                break missingId;
            }
            id = R.id.paytm_option;
            LinearLayout paytmOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paytmOption == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.razorpay_option;
            LinearLayout razorpayOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (razorpayOption == null) {
                break missingId;
            }
            id = R.id.second_payment_layout;
            LinearLayout secondPaymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondPaymentLayout == null) {
                break missingId;
            }
            id = R.id.view_coupons_layout;
            LinearLayout viewCouponsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewCouponsLayout == null) {
                break missingId;
            }
            // Reached only when all 44 lookups succeeded; the root cast runs after them, so a root
            // that is not a LinearLayout fails with ClassCastException even when every child
            // exists.
            return new PaymentBinding((LinearLayout) rootView, alternatePayLayout, alternatePaymentLayout, amountInput, appliedDiscountLayout, applyCouponButton, applyCouponLayout, applyDiscountButton, container, couponAppliedLayout, couponCode, couponCodeLayout, couponEditText, couponInput, couponLayout, couponMessage, couponStatus, couponText, couponTextView, couponsLayout, discountButton, discountLayout, discountMessage, discountProgress, discountText, discountView, emiButton, emiLayout, emiView, installmentButton, installmentLayout, installmentView, noDataText, optionLayout, payButton, payLayout, payNowLayout, paymentLayout, paymentOptionLayout, paymentOptionsLayout, paytmOption, progressBar, razorpayOption, secondPaymentLayout, viewCouponsLayout);
        }
        // Example: with alternate_pay_layout present and alternate_payment_layout absent, the
        // second check breaks with id equal to R.id.alternate_payment_layout, and getResourceName
        // gives a name of the form package:id/alternate_payment_layout for the message.
        String missingName = rootView.getResources().getResourceName(id);
        // No binding is constructed on this path, so no partly filled object escapes; the
        // exception passes out through inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    // The item row of the sheet: name, price kicker, amount and thumbnail.
    public final TextView itemName;
    /**
     * Set by the unchecked findViewById in the constructor, so unlike the fields above it may be
     * null; priceKicker and itemAmount are separate TextViews, and itemThumbnail must be an
     * ImageView or the constructor fails.
     */
    public final TextView priceKicker;
    public final TextView itemAmount;
    public final ImageView itemThumbnail;
}
