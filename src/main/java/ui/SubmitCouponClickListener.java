/*
 * Sends a typed coupon for a discount check, with kind picking the screen. Kind 2 reads
 * OfflineCenterCoursesActivity's coupon field and checks it for the selected offline course,
 * showing the screen's progress first. Kind 3 reads a PhoneNumberDialog's field and checks it for
 * the dialog's course through its discount config. An empty entry only shows a toast and sends
 * nothing.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

import app.course.ui.PhoneNumberDialog;
import listener.UpsellListener;

/**
 * Submit button of a payment sheet's coupon row; kind picks the screen. The entered code is sent
 * for the item being bought; the result comes back to the screen's coupon row.
 */
public final class SubmitCouponClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final int itemType;
    public final int kind;

    public SubmitCouponClickListener(Object owner, int mode, int itemType, int kind) {
        this.owner = owner;
        this.mode = mode;
        this.itemType = itemType;
        this.kind = kind;
    }

    /** Kind 3: the coupon row of a Drive course's payment sheet (PhoneNumberDialog). */
    public SubmitCouponClickListener(Object owner) {
        // The short constructor fixes mode 0, item type 6 and kind 3, so the request's type field
        // is the string "6".
        this(owner, 0, 6, 3);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) owner;
                // The code is trimmed before both the empty check and the request, so surrounding
                // spaces never reach the server.
                String code = activity.couponEditText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(activity, "Enter a coupon code", Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.showProgress();
                activity.paymentViewModel.discount(activity, new DiscountRequestModel(code, "", String.valueOf(itemType), activity.courseViewModel.getSelectedOfflineCourse().getId()));
                break;
            }
            case 3: {
                PhoneNumberDialog dialog = (PhoneNumberDialog) owner;
                String code = dialog.couponEditText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(dialog.activity, dialog.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog is cast to UpsellListener to receive the answer, so a dialog that is
                // not one throws ClassCastException here.
                dialog.discountConfig.discount((UpsellListener) dialog, new DiscountRequestModel(code, "", String.valueOf(itemType), dialog.course.getId()));
                break;
            }
        }
    }
}
