package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.PaymentBinding;
import app.ui.click.BaseActivity;
import fragment.PurchasesFragment;

/**
 * The user's purchases (drawer "My purchases"; "My books" passes the extra "Books" true), listed by
 * PurchasesFragment. A renewal opens the payment sheet (paymentDialog with paymentsBinding), priced
 * through paymentViewModel; its payment goes to the gateway, whose answer comes back here.
 */
public class MyPurchaseActivity extends BaseActivity implements PaymentResultListener {

    public PaymentBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    /** The item of the payment started here, named in the lead a failed payment leaves. */
    public int itemId;
    public int itemType;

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
}
