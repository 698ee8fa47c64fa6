/*
 * Signs a user in with an email or phone and a password. handleSignInClick checks the fields and
 * connectivity, then sends the login call through the dashboard view model's API. When a user
 * comes back, it stores the session in loginManager and opens the home screen. Sign-up is started
 * for a result so that a user created there can go straight to home.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import app.ui.click.ForgotPasswordClickListener;
import app.ui.click.SignInClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Password sign-in against the app's backend. Links lead to sign-up, forgot password, support and
 * the dialer (SignInClickListener / ForgotPasswordClickListener kinds).
 */
public class SignInActivity extends BaseActivity {

    public static int defaultIndex = 0;
    /**
     * Used both as the request code when starting sign-up and as the result code checked in
     * onActivityResult.
     */
    public static final int SIGN_UP_REQUEST = 111;

    public EditText emailEditText;
    public EditText passwordEditText;
    public Button signInButton;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        emailEditText = findViewById(R.id.sign_in_email);
        passwordEditText = findViewById(R.id.sign_in_password);
        signInButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        signInButton.setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.sign_in_help).setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.sign_in_forgot_password).setOnClickListener(new ForgotPasswordClickListener(this, 0));
        findViewById(R.id.sign_in_call).setOnClickListener(new ForgotPasswordClickListener(this, 3));
        ((TextView) findViewById(R.id.sign_in_sign_up)).setOnClickListener(view ->
                startActivityForResult(new Intent(this, SignUpWithExtraFieldsActivity.class), SIGN_UP_REQUEST));
    }

    public void handleSignInClick() {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        // Checks stop at the first problem: the password isn't checked until the email is filled,
        // and both values are trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.enter_email_or_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.enter_password));
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner appears and the button is disabled so a second tap can't send a duplicate
        // login; both callbacks restore them before anything else.
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setEnabled(false);
        dashboardViewModel.getApi().login(email, password).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                progressBar.setVisibility(View.GONE);
                signInButton.setEnabled(true);
                // An HTTP error or an empty body goes to handleError with the real status code,
                // while a network failure in onFailure is reported as code 500.
                if (!response.isSuccessful() || response.body() == null) {
                    dashboardViewModel.handleError(SignInActivity.this, response.code());
                    return;
                }
                SignUpModel user = response.body().getData();
                // A successful response with no user data shows the server's message and stores no
                // session.
                if (user == null) {
                    Toast.makeText(SignInActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing first means no field from an earlier session survives alongside the new
                // user's values.
                loginManager.clear();
                loginManager.setToken(user.getToken());
                loginManager.setUserId(user.getUserid());
                loginManager.setEmail(user.getEmail());
                loginManager.setName(user.getName());
                loginManager.setPhone(user.getPhone());
                loginManager.setUsername(user.getUsername());
                loginManager.setState(user.getState());
                openHome();
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                signInButton.setEnabled(true);
                dashboardViewModel.handleError(SignInActivity.this, 500);
            }
        });
    }

    private void openHome() {
        // Finishing removes sign-in from the back stack, so pressing back on home doesn't return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-up hands back result 111 with Login=true once the new user is stored in the session.
        if (resultCode == SIGN_UP_REQUEST && data != null && data.getBooleanExtra("Login", false)) {
            openHome();
        }
    }
}
