package fragment;

import android.view.View;

import app.course.ui.PhoneNumberDialog;

/**
 * "Apply coupon" on the Drive course's payment sheet: hides the link and shows the coupon entry
 * with an empty code and no earlier message.
 */
public final class ApplyCouponClickListener implements View.OnClickListener {
    public final PhoneNumberDialog dialog;

    public ApplyCouponClickListener(PhoneNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.applyCouponButton.setVisibility(View.GONE);
        dialog.couponEditText.setText("");
        dialog.couponMessage.setText("");
        dialog.couponMessageLayout.setVisibility(View.GONE);
        dialog.couponLayout.setVisibility(View.VISIBLE);
    }
}
