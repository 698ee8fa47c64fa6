package app.ui.click;

import android.view.View;

import app.course.ui.PhoneNumberDialog;

/**
 * Online-payment row of a payment sheet; kind picks the sheet. Kind 23: the Drive course of a
 * PhoneNumberDialog, paid on the screen hosting it (teacher details or the Drive course list) at
 * the price after any applied coupon.
 */
public final class RazorpayClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RazorpayClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 23: {
                PhoneNumberDialog dialog = (PhoneNumberDialog) owner;
                dialog.couponDialog.dismiss();
                int courseId = Integer.parseInt(dialog.course.getId());
                String price = dialog.discountConfig.getTransactionPrice(dialog.course.getPrice());
                if (dialog.fromTeacherDetails) {
                    dialog.teacherDetailsActivity.itemType = 6;
                    dialog.teacherDetailsActivity.onPaymentStarted(courseId, 6, dialog.course.getTitle(), price, 0, 0);
                } else {
                    dialog.googleDriveCourseActivity.itemType = 6;
                    dialog.googleDriveCourseActivity.onPaymentStarted(courseId, 6, dialog.course.getTitle(), price, 0, 0);
                }
                break;
            }
        }
    }
}
