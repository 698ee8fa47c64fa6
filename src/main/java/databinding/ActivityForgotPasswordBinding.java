package databinding;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityForgotPasswordBinding {

    private final ConstraintLayout rootView;

    public final LinearLayout checkEmailLayout;
    public final TextView forgotPassBack;
    public final LinearLayout otpLayout;
    public final TextView otpMessage;
    public final Button sendOtp;
    public final Button verifyOtp;

    public ActivityForgotPasswordBinding(ConstraintLayout rootView, LinearLayout checkEmailLayout, TextView forgotPassBack, LinearLayout linearLayout3, EditText editText4, ImageView imageView5, EditText editText6, TextView textView7, LinearLayout otpLayout, TextView otpMessage, Button sendOtp, TextView textView11, Button verifyOtp) {
        this.rootView = rootView;
        this.checkEmailLayout = checkEmailLayout;
        this.forgotPassBack = forgotPassBack;
        this.otpLayout = otpLayout;
        this.otpMessage = otpMessage;
        this.emailLayout = checkEmailLayout;
        this.messageText = otpMessage;
        this.sendOtp = sendOtp;
        this.verifyOtp = verifyOtp;
        this.forgotPassEmail = editText4;
        this.forgotPassOtp = editText6;
        this.emailInput = editText4;
    }

    /** Email or phone typed on the first step. */
    public final EditText forgotPassEmail;
    /** OTP typed on the second step. */
    public final EditText forgotPassOtp;
    /** The email step (same view as checkEmailLayout) and the OTP step's message (same as otpMessage). */
    public final View emailLayout;
    public final View messageText;

    /** The email-or-phone field again, under the name ActivityClickListener (code 8) reads. */
    public final EditText emailInput;
}
