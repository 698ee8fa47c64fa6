/*
 * Click handler that closes the OTP dialog held by the given PhoneNumberDialog and sends nothing.
 */
package fragment;

import android.view.View;

import app.course.ui.PhoneNumberDialog;

/** Closes the demo OTP dialog without verifying. */
public final class OtpCancelListener implements View.OnClickListener {

    public final PhoneNumberDialog dialog;

    public OtpCancelListener(PhoneNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.otpDialog.dismiss();
    }
}
