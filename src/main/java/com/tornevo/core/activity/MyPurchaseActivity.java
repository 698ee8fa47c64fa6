package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.PaymentBinding;
import app.ui.click.BaseActivity;
import fragment.PurchasesFragment;
import listener.UpsellListener;

/**
 * The user's purchases (drawer "My purchases"; "My books" passes the extra "Books" true), listed by
 * PurchasesFragment. A renewal opens the payment sheet (paymentDialog with paymentsBinding), priced
 * through paymentViewModel; its payment goes to the gateway, whose answer comes back here.
 */
public class MyPurchaseActivity extends BaseActivity implements PaymentResultListener, UpsellListener {

    public PaymentBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    /** The item of the payment started here, named in the lead a failed payment leaves. */
    public int itemId;
    public int itemType;
    /** The amount of the payment started here, in paise. */
    public double amount;
    /** The bought course of the open renewal sheet. */
    public PurchasedCourseModel renewal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchase);
        ((TextView) findViewById(R.id.purchases_title)).setText("My Purchases");
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        if (savedInstanceState == null) {
            PurchasesFragment purchases = new PurchasesFragment();
            purchases.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.purchases_container, purchases, "PurchasesFragment").commit();
        }
    }

    @Override
    public void startPayment(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.amount = amount;
        super.startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        afterPaymentSuccess();
    }

    @Override
    public void onPaymentError(int code, String response) {
        handlePaymentFailure("Payment Gateway Error", itemType, itemId, true);
    }

    /** The renewal sheet's coupon row: the typed code is checked for the course being renewed. */
    public void applyCoupon() {
        String couponCode = paymentsBinding.couponInput.getText().toString();
        if (couponCode.trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        paymentViewModel.discount(this, new DiscountRequestModel(couponCode, "", String.valueOf(PurchaseType.Course.getKey()), renewal.getId()));
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        dismissPleaseWaitDialog();
        updatePaymentAmount(paymentsBinding, discountModel);
    }
}
