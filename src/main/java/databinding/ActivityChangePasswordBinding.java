/*
 * Holds the password-change views that the caller passes straight into the constructor; nothing is
 * looked up here, and callers read the button, the back text and the two password fields directly.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityChangePasswordBinding {

    private final ConstraintLayout rootView;

    public final Button changePassword;
    public final TextView resetPassBack;

    /**
     * Argument order matters: the third view becomes confirmPassword and the fourth becomes
     * newPassword, so passing them swapped also swaps what the fields read.
     */
    public ActivityChangePasswordBinding(ConstraintLayout rootView, Button changePassword, TextView resetPassBack, EditText editText3, EditText editText4, TextView textView5, TextView textView6) {
        this.rootView = rootView;
        this.changePassword = changePassword;
        this.resetPassBack = resetPassBack;
        this.confirmPassword = editText3;
        this.newPassword = editText4;
    }

    /** The confirmation (reset_pass_confirm_pass) and new password (reset_pass_new_pass) fields. */
    public final EditText confirmPassword;
    public final EditText newPassword;
}
