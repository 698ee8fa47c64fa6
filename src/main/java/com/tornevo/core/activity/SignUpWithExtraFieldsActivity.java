/*
 * Collects sign-up details, checks them field by field, and sends a valid form to the
 * authentication view model. The view model reports back through onSignUpSuccess or
 * onSignUpFailure. Both callbacks turn the spinner and button back to their idle state. On success
 * the session data is stored, then the code either opens MainActivity or returns result 111 to the
 * caller, and finishes in both cases. The state spinner is backed by a list whose first entry is a
 * placeholder, so a real state starts at position 1.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import databinding.ActivitySignUpWithExtraFieldsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import listener.SignUpListener;

import marketing.MarketingNotifier;

import app.ui.click.BaseActivity;
import ui.StateSpinnerAdapter;

import utils.AppUtils;

public final class SignUpWithExtraFieldsActivity extends BaseActivity implements SignUpListener {

    public ActivitySignUpWithExtraFieldsBinding binding;
    public AuthenticationViewModel viewModel;

    /**
     * Index 0 holds the "State" placeholder and the resource entries follow it, so spinner
     * position k maps to array entry k-1.
     */
    public final ArrayList<String> stateNames = new ArrayList<>();
    public StateSpinnerAdapter stateAdapter;

    public static final int DEFAULT_RESULT = 0;
    // At least 6 characters with one capital letter and one special character
    public final Pattern passwordPattern = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ActivitySignUpWithExtraFieldsBinding binding = ActivitySignUpWithExtraFieldsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);


        stateNames.add("State");
        stateNames.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));

        stateAdapter = new StateSpinnerAdapter(this, stateNames);
        stateAdapter.setDropDownViewResource(R.layout.spinner_item);

        binding.stateSpinner.setAdapter(stateAdapter);

        binding.textView.setOnClickListener(view -> onBackPressed());

        binding.signupButton.setOnClickListener(view -> validateInputs());
        binding.callUs.setOnClickListener(view -> callUs());
        binding.loginTextView.setOnClickListener(view -> onBackPressed());


        binding.termsConditions.setOnClickListener(view -> openTermsAndConditions(this));

        // The district field shows only when e_2.i0() returns true; the two info layouts are
        // always hidden.
        binding.districtLayout.setVisibility(com.paytm.pgsdk.e_2.i0() ? View.VISIBLE : View.GONE);
        binding.infoOneLayout.setVisibility(View.GONE);
        binding.infoTwoLayout.setVisibility(View.GONE);

    }

    /**
     * Checks run in a fixed order: name, username, email presence, email format, phone, password,
     * then terms. The first failure marks that field or shows a toast and stops, so only one error
     * shows at a time.
     */
    private void validateInputs() {
        // With no name editable, the method returns without showing any error.
        if(this.binding.nameEditText.getText() == null)
            return;

        String name = this.binding.nameEditText.getText().toString();
        // A null username editable falls back to the name, so the username check then passes
        // whenever the name did.
        String username = this.binding.usernameEditText.getText() == null ? name : this.binding.usernameEditText.getText().toString();
        String number = this.binding.numberEditText.getText() == null ? "" : this.binding.numberEditText.getText().toString();
        String email = this.binding.emailEditText.getText() == null ? "" : this.binding.emailEditText.getText().toString();
        String password = this.binding.passwordEditText.getText() == null ? "" : this.binding.passwordEditText.getText().toString();
        String state = this.binding.stateSpinner.getSelectedItem() == null ? "" : this.binding.stateSpinner.getSelectedItem().toString();
        // Position 0 is the "State" placeholder: no state chosen.
        if (this.binding.stateSpinner.getSelectedItemPosition() == 0) state = "";
        String district = this.binding.districtEditText.getText() == null ? "" : this.binding.districtEditText.getText().toString();

        if (TextUtils.isEmpty(name)) {
            binding.nameEditText.setError("Name cannot be empty");
            return;
        }

        if (TextUtils.isEmpty(username)) {
            binding.usernameEditText.setError("Username cannot be empty");
            return;
        }

        if (TextUtils.isEmpty(email)) {
            binding.emailEditText.setError("Email cannot be empty");
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailEditText.setError("Invalid email format");
            return;
        }

        if (TextUtils.isEmpty(number)) {
            binding.numberEditText.setError("Phone number cannot be empty");
            return;
        }

        // Only the character count is compared, so "12345" fails with the length error.
        if (number.length() != 10) {
            binding.numberEditText.setError("Phone number must be 10 digits long");
            return;
        }

        if (!passwordPattern.matcher(password).matches()) {
            binding.passwordEditText.setError("Password must be at least 6 characters long, contain at least 1 capital letter, and at least one special character (@#$%^&+!-)");
            return;
        }


        if (!binding.tcCheckBox.isChecked()) {
            Toast.makeText(this, "You must agree to the Terms and Conditions", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is disabled and the spinner shown before the request; both are restored in
        // onSignUpSuccess or onSignUpFailure.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.signupButton.setEnabled(false);
        binding.signupButton.setClickable(false);

        callSignUpService(username, name, email, number, password, state, district);
    }

    private void callSignUpService(String username, String name, String email, String phone, String password, String state, String district) {
        // Passes this activity, which implements SignUpListener, as the first argument alongside
        // the validated values.
        viewModel.callSignUpApi(this,username, name, email, phone, password, state, district, false);


    }

    @Override
    public final void onSignUpSuccess(@NonNull SignUpModel user) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.signupButton.setEnabled(true);
        binding.signupButton.setClickable(true);

        // The stored session is cleared before the new values are written, so fields from an
        // earlier login don't remain.
        loginManager.clear();
        loginManager.setToken(user.getToken());
        loginManager.setUserId(user.getUserid());
        loginManager.setEmail(user.getEmail());
        loginManager.setName(user.getName());
        loginManager.setPhone(user.getPhone());
        loginManager.setUsername(user.getUsername());
        loginManager.setState(user.getState());

        MarketingNotifier marketingNotifier = new MarketingNotifier(this);
        marketingNotifier.send();
        // When O0() returns true, MainActivity is opened; otherwise the caller receives result
        // code 111 with the "Login" and "activity" extras.
        if(com.paytm.pgsdk.e_2.O0()) {
            startActivity(new Intent(SignUpWithExtraFieldsActivity.this, MainActivity.class));
        } else {
            Intent i = new Intent();
            i.putExtra("Login", true);
            i.putExtra("activity", "SignUpActivity");
            setResult(111, i);
        }
        finish();
    }

    @Override
    public final void onSignUpFailure(@NonNull String message) {
        // A generic failure string is shown rather than the message parameter.
        Toast.makeText(getApplication(), AppUtils.getString(R.string.failure_message), Toast.LENGTH_LONG).show();

        binding.signupButton.setEnabled(true);
        binding.signupButton.setClickable(true);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    private void callUs() {
        @SuppressLint("IntentReset") Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EmailConstants.CLIENT_NUMBER));
        // The dialer is only started if some activity resolves ACTION_DIAL; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
