/*
 * Collects the profile of a user who signed in by OTP but has no name yet. onCreate builds a
 * hand-written view holder over the inflated layout and fills the state spinner. It hands the
 * register button to ActivityClickListener code 11, with this activity. The outcome comes back
 * through OtpListener: onSuccess goes to MainActivity and closes the form, while onMessage stops
 * the progress bar and makes the button usable again.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import d3.OtpListener;

/**
 * Profile form for a user who signed in by OTP without a profile (ActivityClickListener code 11
 * checks it and sends updateProfileThroughOTP). Done, it opens the home screen.
 */
public class NewOTPSignUpActivity extends BaseActivity implements OtpListener {

    public Binding binding;
    public DashboardViewModel verificationViewModel;
    /**
     * The "phone" extra that OTPAuthenticationActivity sets when it sends a user here.
     */
    public String phoneNumber;

    /**
     * Looks up each form view once by id under the given root, so the click handler and the
     * callbacks reach them as fields instead of through repeated findViewById calls.
     */
    public static final class Binding {
        public final View root;
        public final EditText name;
        public final EditText email;
        public final EditText password;
        public final EditText age;
        public final EditText exam;
        public final EditText selectDistrict;
        public final Spinner spinner;
        public final ProgressBar progressBar;
        public final Button registerBtn;

        public Binding(View root) {
            this.root = root;
            this.name = root.findViewById(R.id.new_otp_name);
            this.email = root.findViewById(R.id.new_otp_email);
            this.password = root.findViewById(R.id.new_otp_password);
            this.age = root.findViewById(R.id.new_otp_age);
            this.exam = root.findViewById(R.id.new_otp_exam);
            this.selectDistrict = root.findViewById(R.id.new_otp_district);
            this.spinner = root.findViewById(R.id.new_otp_state);
            this.progressBar = root.findViewById(R.id.new_otp_progress);
            this.registerBtn = root.findViewById(R.id.new_otp_register);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent gives a detached tree, which setContentView then attaches
        // as the whole screen.
        binding = new Binding(LayoutInflater.from(this).inflate(R.layout.activity_new_otp_sign_up, null));
        setContentView(binding.root);
        verificationViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        phoneNumber = getIntent().getStringExtra("phone");
        // Position 0 is the "State" placeholder that code 11 reads as no state chosen.
        List<String> states = new ArrayList<>();
        states.add("State");
        // With the placeholder first, the real states start at position 1; for example, the first
        // entry of india_states sits at position 1.
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        binding.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, states));
        binding.selectDistrict.setVisibility(com.paytm.pgsdk.e_2.h0() ? View.VISIBLE : View.GONE);
        binding.registerBtn.setOnClickListener(new ActivityClickListener(this, 11));
    }

    @Override
    public void onSuccess() {
        binding.progressBar.setVisibility(View.GONE);
        // finish() closes the form so Back from the home screen does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onMessage(String message) {
        binding.progressBar.setVisibility(View.GONE);
        // Setting both enabled and clickable lets the user correct the form and press register
        // again after a message.
        binding.registerBtn.setEnabled(true);
        binding.registerBtn.setClickable(true);
        super.onMessage(message);
    }
}
