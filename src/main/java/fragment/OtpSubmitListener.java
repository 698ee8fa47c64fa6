package fragment;

import android.view.View;

import app.course.ui.PhoneNumberDialog;

/** Sends the OTP typed in the demo dialog for verification of the selected Drive course. */
public final class OtpSubmitListener implements View.OnClickListener {

    public final PhoneNumberDialog dialog;

    public OtpSubmitListener(PhoneNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.courseViewModel.requestDemoVerification(dialog, dialog.selectedCourse.getId(), dialog.otpView.getOTP());
    }
}
