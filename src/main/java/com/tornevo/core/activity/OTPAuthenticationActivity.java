/*
 * Second OTP sign-in step: it shows the phone from the "phone" extra and lets
 * ActivityClickListener code 13 check and verify the entered OTP through the shared
 * DashboardViewModel. The result comes back through OtpVerifyListener. onVerifySuccess stores the
 * returned user in loginManager and routes to the profile form or the home screen, while a failure
 * or a message only closes the progress dialog.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import d3.OtpVerifyListener;
import in.aabhasjindal.otptextview.OtpTextView;
import utils.AppUtils;

/**
 * OTP sign-in, step two: the 4-digit OTP sent to phone (checked and verified by
 * ActivityClickListener code 13). A known user goes home; one without a name fills
 * NewOTPSignUpActivity first.
 */
public class OTPAuthenticationActivity extends BaseActivity implements OtpVerifyListener {

    public Binding binding;
    public DashboardViewModel viewModel;
    public String phone;

    /**
     * Holds the three views that the screen and the click handler use, looked up once under the
     * inflated root.
     */
    public static final class Binding {
        public final View root;
        public final OtpTextView otpView;
        public final TextView phoneText;
        public final Button verify;

        public Binding(View root) {
            this.root = root;
            this.otpView = root.findViewById(R.id.otp_auth_otp_view);
            this.phoneText = root.findViewById(R.id.otp_auth_phone);
            this.verify = root.findViewById(R.id.otp_auth_verify);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(LayoutInflater.from(this).inflate(R.layout.activity_otp_authentication, null));
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        phone = getIntent().getStringExtra("phone");
        binding.phoneText.setText(phone);
        binding.verify.setOnClickListener(new ActivityClickListener(this, 13));
    }

    /**
     * Required by OtpVerifyListener; this screen does not act on the sent-OTP callback.
     */
    @Override
    public void onOtpSent(String text) {
    }

    @Override
    public void onVerifyFailed() {
        dismissProgressDialog();
    }

    @Override
    public void onVerifySuccess(OTPSignInResponse value) {
        dismissProgressDialog();
        SignUpModel user = value.getData();
        if (user == null) {
            // A refused OTP (a wrong one) comes without a user: its message is shown.
            Toast.makeText(this, value.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The old session is cleared first so that no value from a previous user sits beside the
        // new token and ids.
        loginManager.clearSession();
        loginManager.setToken(user.getToken());
        loginManager.setUserId(user.getUserid());
        loginManager.setEmail(user.getEmail());
        loginManager.setName(user.getName());
        loginManager.setPhone(user.getPhone());
        loginManager.setUsername(user.getUsername());
        loginManager.setState(user.getState());
        Intent intent;
        // A user with an empty name has no profile yet. For example, a first-time phone goes to
        // NewOTPSignUpActivity with the same phone, while anyone with a name goes to MainActivity.
        if (AppUtils.isStringEmpty(user.getName())) {
            intent = new Intent(this, NewOTPSignUpActivity.class);
            intent.putExtra("phone", phone);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the next screen
        // cannot return to the sign-in steps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onMessage(String message) {
        // A message also ends the wait, so the dialog does not stay up over the shown message.
        dismissProgressDialog();
        super.onMessage(message);
    }
}
