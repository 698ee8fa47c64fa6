/*
 * Binds the OTP dialog layout. inflate builds it without a parent, and bind finds the message
 * text, the OTP field and the two buttons by id. A binding is returned only when all four exist,
 * and the root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tornevo.new_atulya_academy.R;

/**
 * The OTP dialog of a demo request (dialog_otp_check): the message, the OTP field and the
 * submit/cancel buttons. otpView is typed View; callers cast it to OtpTextView.
 */
public final class DialogOtpCheckBinding {

    private final LinearLayout rootView;
    public final TextView txtOtpNumber;
    public final View otpView;
    public final Button otpSubmit;
    public final Button cancel;

    private DialogOtpCheckBinding(LinearLayout rootView, TextView txtOtpNumber, View otpView, Button otpSubmit, Button cancel) {
        this.rootView = rootView;
        this.txtOtpNumber = txtOtpNumber;
        this.otpView = otpView;
        this.otpSubmit = otpSubmit;
        this.cancel = cancel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOtpCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and since there is no parent its layout_ attributes are
        // not applied as LayoutParams.
        return bind(inflater.inflate(R.layout.dialog_otp_check, null, false));
    }

    @NonNull
    public static DialogOtpCheckBinding bind(@NonNull View rootView) {
        // The checks run in a fixed order and id keeps the lookup made last. With otp_submit
        // missing, the throw names R.id.otp_submit and cancel is never looked up.
        int id = R.id.txt_otp_number;
        TextView txtOtpNumber = ViewBindings.findChildViewById(rootView, id);
        if (txtOtpNumber != null) {
            id = R.id.otp_view;
            View otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView != null) {
                id = R.id.otp_submit;
                Button otpSubmit = ViewBindings.findChildViewById(rootView, id);
                if (otpSubmit != null) {
                    id = R.id.cancel;
                    Button cancel = ViewBindings.findChildViewById(rootView, id);
                    if (cancel != null) {
                        // The cast fails with ClassCastException if the root is not a
                        // LinearLayout.
                        return new DialogOtpCheckBinding((LinearLayout) rootView, txtOtpNumber, otpView, otpSubmit, cancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
