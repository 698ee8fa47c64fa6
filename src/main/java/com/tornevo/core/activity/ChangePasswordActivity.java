/*
 * Builds the change-password screen by binding its inflated layout view by view, reading the user
 * email and OTP from the launching intent, and attaching click handlers to the change button and
 * the back text. The views are looked up one after another, and the first one that is not found
 * stops setup with an exception that names it. Besides setup, the class holds a password rule
 * pattern, a helper that closes a showing progress dialog before it toasts a no-response message,
 * and the course-selection callback from ChangePasswordListener.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import databinding.ActivityChangePasswordBinding;

import adapter.ChangePasswordListener;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

import androidx.viewbinding.ViewBindings;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordListener {

    /**
     * showNoResponseError allows this to be null and only dismisses it when it is showing.
     */
    public ProgressDialog progressDialog;
    public String userEmail;
    public String otp;
    public ActivityChangePasswordBinding binding;

    /**
     * Two lookaheads at the start require at least one uppercase letter and at least one of @ # $
     * % ^ & + ! -, and the whole text must have six or more characters, so "Abcd@1" matches while
     * "abcd@1" (no capital) and "Ab@1" (too short) fail.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window, and it is applied
        // only when BuildFlags.DEBUG is true.
        if (BuildFlags.DEBUG) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        // Each view's ID goes into missingId just before that view is looked up, so when a lookup
        // returns null the exception below names exactly that view.
        int missingId = R.id.change_password;
        Button changePassword = (Button) ViewBindings.findChildViewById(view, R.id.change_password);
        if (changePassword != null) {
            missingId = R.id.reset_pass_back;
            TextView resetPassBack = (TextView) ViewBindings.findChildViewById(view, R.id.reset_pass_back);
            if (resetPassBack != null) {
                missingId = R.id.reset_pass_confirm_pass;
                EditText confirmPassword = (EditText) ViewBindings.findChildViewById(view, R.id.reset_pass_confirm_pass);
                if (confirmPassword != null) {
                    missingId = R.id.reset_pass_image;
                    // The image is only checked for presence and is not passed into the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.reset_pass_image) != null) {
                        missingId = R.id.reset_pass_new_pass;
                        EditText newPassword = (EditText) ViewBindings.findChildViewById(view, R.id.reset_pass_new_pass);
                        if (newPassword != null) {
                            missingId = R.id.reset_pass_title;
                            TextView resetPassTitle = (TextView) ViewBindings.findChildViewById(view, R.id.reset_pass_title);
                            if (resetPassTitle != null) {
                                missingId = R.id.tv_header_title_text;
                                TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header_title_text);
                                if (headerTitle != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ActivityChangePasswordBinding(root, changePassword, resetPassBack,
                                            confirmPassword, newPassword, resetPassTitle, headerTitle);
                                    // Content is set only after every lookup succeeded, so all
                                    // views handed to the binding are non-null.
                                    setContentView(root);

                                    // Either extra is null if the launching intent did not put it.
                                    userEmail = getIntent().getStringExtra("userEmail");
                                    otp = getIntent().getStringExtra("otp");

                                    ((Button) binding.changePassword).setOnClickListener(new ActivityClickListener(this, 4));
                                    binding.resetPassBack.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 6));
                                    // Returning here skips the exception that follows the nested
                                    // checks.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and getResourceName turns the stored ID into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void showNoResponseError() {
        // Dismissing is skipped while the activity is finishing or when no dialog is showing, but
        // the toast appears in every case.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, getResources().getString(R.string.no_response_from_server_try_again_later), Toast.LENGTH_SHORT).show();
    }

    /** The picked course becomes the selected course and its detail opens. */
    @Override
    public void onCourseSelected(com.tornevo.core.model.CourseModel course) {
        // ViewModelProvider(this) returns the CourseViewModel kept for this activity and creates
        // it on first use.
        new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.CourseViewModel.class).setSelectedCourse(course);
        startActivity(new android.content.Intent(this, CourseDetailActivity.class));
    }
}
