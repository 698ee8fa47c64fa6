/*
 * Runs a two-step password reset screen with an email step in checkEmailLayout and an OTP step in
 * otpLayout. After either result method runs, only one of the two steps is visible. onCreate binds
 * the views, creates the progress dialog and attaches click handlers to the send, verify and back
 * controls. showProgress opens a dialog that cannot be cancelled, and in this class only
 * showOtpMessage or showErrorMessage closes it, moving to the OTP step or back to the email step.
 * A build flag can mark the window secure.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornevo.new_atulya_academy.R;

import d3.ForgotPasswordListener;

import app.ui.click.BaseActivity;
import app.ui.click.ActivityClickListener;
import app.ui.click.ViewClickHandler;

import databinding.ActivityForgotPasswordBinding;

import config.BuildFlags;

import androidx.viewbinding.ViewBindings;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordListener {
    public String email;

    /**
     * Holds the views found in onCreate; both result methods switch checkEmailLayout and otpLayout
     * through it.
     */
    public ActivityForgotPasswordBinding binding;

    public String otp;

    /**
     * Created in onCreate. showProgress uses it without a null check, so it must not be called
     * before onCreate has created it.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When BuildFlags.secureScreen is true, FLAG_SECURE keeps the window's content out of
        // screenshots and screen recordings and off non-secure displays.
        if (BuildFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false);
        // Binds the layout's views one by one; the id of the first missing view is reported below.
        int id = com.tornevo.new_atulya_academy.R.id.checkEmailLayout;
        LinearLayout checkEmailLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                com.tornevo.new_atulya_academy.R.id.checkEmailLayout);
        if (checkEmailLayout != null) {
            id = com.tornevo.new_atulya_academy.R.id.forgot_pass_back;
            TextView forgotPassBack = (TextView) ViewBindings.findChildViewById(view,
                    com.tornevo.new_atulya_academy.R.id.forgot_pass_back);
            if (forgotPassBack != null) {
                id = com.tornevo.new_atulya_academy.R.id.forgot_pass_back_Layout;
                LinearLayout forgotPassBackLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        com.tornevo.new_atulya_academy.R.id.forgot_pass_back_Layout);
                if (forgotPassBackLayout != null) {
                    id = com.tornevo.new_atulya_academy.R.id.forgot_pass_email;
                    EditText forgotPassEmail = (EditText) ViewBindings.findChildViewById(view,
                            com.tornevo.new_atulya_academy.R.id.forgot_pass_email);
                    if (forgotPassEmail != null) {
                        id = com.tornevo.new_atulya_academy.R.id.forgot_pass_image;
                        ImageView forgotPassImage = (ImageView) ViewBindings.findChildViewById(view,
                                com.tornevo.new_atulya_academy.R.id.forgot_pass_image);
                        if (forgotPassImage != null) {
                            id = com.tornevo.new_atulya_academy.R.id.forgot_pass_otp;
                            EditText forgotPassOtp = (EditText) ViewBindings.findChildViewById(view,
                                    com.tornevo.new_atulya_academy.R.id.forgot_pass_otp);
                            if (forgotPassOtp != null) {
                                id = com.tornevo.new_atulya_academy.R.id.forgot_pass_title;
                                TextView forgotPassTitle = (TextView) ViewBindings.findChildViewById(view,
                                        com.tornevo.new_atulya_academy.R.id.forgot_pass_title);
                                if (forgotPassTitle != null) {
                                    id = com.tornevo.new_atulya_academy.R.id.otpLayout;
                                    LinearLayout otpLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            com.tornevo.new_atulya_academy.R.id.otpLayout);
                                    if (otpLayout != null) {
                                        id = com.tornevo.new_atulya_academy.R.id.otp_message;
                                        TextView otpMessage = (TextView) ViewBindings.findChildViewById(view,
                                                com.tornevo.new_atulya_academy.R.id.otp_message);
                                        if (otpMessage != null) {
                                            id = com.tornevo.new_atulya_academy.R.id.send_otp;
                                            Button sendOtp = (Button) ViewBindings.findChildViewById(view,
                                                    com.tornevo.new_atulya_academy.R.id.send_otp);
                                            if (sendOtp != null) {
                                                id = com.tornevo.new_atulya_academy.R.id.tv_header_title_text;
                                                TextView tvHeaderTitleText = (TextView) ViewBindings.findChildViewById(view,
                                                        com.tornevo.new_atulya_academy.R.id.tv_header_title_text);
                                                if (tvHeaderTitleText != null) {
                                                    id = com.tornevo.new_atulya_academy.R.id.verify_otp;
                                                    Button verifyOtp = (Button) ViewBindings.findChildViewById(view,
                                                            com.tornevo.new_atulya_academy.R.id.verify_otp);
                                                    if (verifyOtp != null) {
                                                        // The root of activity_forgot_password must be a
                                                        // ConstraintLayout, or this cast throws
                                                        // ClassCastException before anything is shown.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        this.binding = new ActivityForgotPasswordBinding(root,
                                                                checkEmailLayout, forgotPassBack, forgotPassBackLayout,
                                                                forgotPassEmail, forgotPassImage, forgotPassOtp,
                                                                forgotPassTitle, otpLayout, otpMessage, sendOtp,
                                                                tvHeaderTitleText, verifyOtp);
                                                        setContentView(root);

                                                        // Built before the click handlers are attached, so
                                                        // the dialog exists by the time any button can be
                                                        // tapped.
                                                        this.progressDialog = new ProgressDialog(this);

                                                        // The send and verify buttons get handler objects
                                                        // constructed with this activity and the numbers 8
                                                        // and 18.
                                                        binding.sendOtp.setOnClickListener(new ViewClickHandler(this, 8));
                                                        binding.verifyOtp.setOnClickListener(
                                                                new com.amplifyframework.devmenu.a_2(this, 18));
                                                        // The back text reuses the activity's normal back
                                                        // behaviour through onBackPressed.
                                                        binding.forgotPassBack
                                                                .setOnClickListener(v -> onBackPressed());
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Dismisses the progress dialog only when it is open and the activity is not finishing, then
     * shows the message as a long toast. It returns to the email step so the user can try again;
     * the toast and layout swap run even while finishing.
     */
    public final void showErrorMessage(String message) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        binding.checkEmailLayout.setVisibility(View.VISIBLE);
        binding.otpLayout.setVisibility(View.GONE);
    }

    /**
     * Handles the dialog the same way as showErrorMessage. The email argument is shown as given in
     * otpMessage, which is made visible, and the OTP step replaces the email step.
     */
    public final void showOtpMessage(String email) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
        ((TextView) binding.otpMessage).setText(email);
        ((TextView) binding.otpMessage).setVisibility(View.VISIBLE);
        binding.checkEmailLayout.setVisibility(View.GONE);
        binding.otpLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The title comes from the please_wait_ string resource and the message from the caller. With
     * setCancelable(false) the back key cannot close the dialog, so a later showOtpMessage or
     * showErrorMessage must dismiss it.
     */
    public final void showProgress(String message) {
        progressDialog.setTitle(getResources().getString(com.tornevo.new_atulya_academy.R.string.please_wait_));
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
