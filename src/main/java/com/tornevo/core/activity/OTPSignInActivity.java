/*
 * First OTP sign-in step: ActivityClickListener code 14 handles the send button and asks
 * DashboardViewModel to send the OTP, with this activity as the listener. Every callback closes
 * the inherited progress dialog. Only onOtpSent with a non-empty text moves on, opening
 * OTPAuthenticationActivity with phoneNumber as the "phone" extra.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import d3.OtpVerifyListener;

/**
 * OTP sign-in, step one: the 10-digit phone number (checked and sent by ActivityClickListener
 * code 14). Once the OTP is sent, OTPAuthenticationActivity asks for it.
 */
public class OTPSignInActivity extends BaseActivity implements OtpVerifyListener {

    public Binding binding;
    public DashboardViewModel viewModel;
    /**
     * Passed on as the "phone" extra. This class does not assign it, so it holds whatever was
     * stored in it before onOtpSent runs.
     */
    public String phoneNumber;

    public static final class Binding {
        public final View root;
        /**
         * Despite its name, this is the phone number input.
         */
        public final EditText noDataText;
        public final Button sendOtp;

        public Binding(View root) {
            this.root = root;
            this.noDataText = root.findViewById(R.id.otp_sign_in_phone);
            this.sendOtp = root.findViewById(R.id.otp_sign_in_send);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(LayoutInflater.from(this).inflate(R.layout.activity_otp_sign_in, null));
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Created before the click handler is attached, so each callback below has a dialog to
        // dismiss.
        progressDialog = new ProgressDialog(this);
        binding.sendOtp.setOnClickListener(new ActivityClickListener(this, 14));
    }

    @Override
    public void onOtpSent(String text) {
        progressDialog.dismiss();
        // An empty text is the disabled-account answer: the toast is already shown.
        if (text.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, OTPAuthenticationActivity.class);
        intent.putExtra("phone", phoneNumber);
        // This screen is not finished, so Back from the OTP screen returns here to change the
        // number.
        startActivity(intent);
    }

    @Override
    public void onVerifyFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onVerifySuccess(OTPSignInResponse value) {
        progressDialog.dismiss();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        super.onMessage(message);
    }
}
