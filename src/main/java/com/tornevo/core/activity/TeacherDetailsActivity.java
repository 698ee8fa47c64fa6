/*
 * Shows a teacher's courses and handles payments started from that screen. A direct payment is
 * passed on to onPaymentStarted, which records the item type and opens the gateway with the amount
 * converted to paise. The coupon views are public fields that this class never assigns.
 * onDiscountApplied writes the coupon answer into them only when they have been set elsewhere, and
 * otherwise just dismisses the wait dialog.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.listener.ChecksumListener;
import app.ui.click.BaseActivity;
import listener.PaymentCourseListener;
import listener.UpsellListener;

/**
 * A teacher's courses. Buying a Drive course from here uses this screen's payment sheet and coupon
 * views (filled by GoogleDriveClickListener).
 */
public class TeacherDetailsActivity extends BaseActivity implements PaymentCourseListener, ChecksumListener, UpsellListener {

    public Context context;
    /**
     * Holds the inherited paymentViewModel, assigned in onCreate; it is null before that.
     */
    public PaymentViewModel discountModel;
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog bottomSheetDialog;
    public Dialog requestDialog;
    /**
     * The type last passed to onPaymentStarted.
     */
    public int itemType;
    public TextView applyCoupon;
    /**
     * The coupon views below are never assigned in this class, so each one stays null until it is
     * set from outside.
     */
    public LinearLayout couponLayout;
    public EditText couponText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        context = this;
        discountModel = paymentViewModel;
    }

    @Override
    public void onPaymentDirect(int courseId, String date, int value, int isStudyMaterial, int isBookSelected) {
        // value becomes onPaymentStarted's type and date its amount string, with an empty punch
        // line.
        onPaymentStarted(courseId, value, "", date, isStudyMaterial, isBookSelected);
    }

    /** date carries the amount in rupees; the gateway takes paise. */
    @Override
    public void onPaymentStarted(int courseId, int type, String punchLine, String date, int isStudyMaterial, int isBookSelected) {
        itemType = type;
        // The amount string must parse as a number, or parseDouble throws; "499" gives 49900.0.
        openPaymentGateway(this, courseId, type, punchLine, Double.parseDouble(date) * 100, isStudyMaterial, isBookSelected);
    }

    /** The coupon's answer is shown under the coupon field of the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        dismissPleaseWaitDialog();
        // Only the layout is checked, so couponMessage has to be set whenever couponMessageLayout
        // is.
        if (couponMessageLayout == null) {
            return;
        }
        couponMessageLayout.setVisibility(android.view.View.VISIBLE);
        // A null discount still shows the layout, but with empty text.
        couponMessage.setText(discount == null ? "" : discount.getCouponMessage());
    }
}
