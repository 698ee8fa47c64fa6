package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.PaymentBinding;
import app.ui.click.BaseActivity;

/**
 * The user's purchases. A renewal opens the payment sheet (paymentDialog with paymentsBinding),
 * priced through paymentViewModel.
 */
public class MyPurchaseActivity extends BaseActivity {

    public PaymentBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_course_tab);
        ((TextView) findViewById(R.id.course_tab_title)).setText("My Purchases");
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }
}
