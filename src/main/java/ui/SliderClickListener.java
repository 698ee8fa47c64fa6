/*
 * Handles three FitAppSliderCourseActivity controls chosen by kind. Kind 0 sends the OTP typed in
 * the screen's OTP view to verify the demo request, 1 starts buying the current course, and 2
 * checks the payment sheet's coupon against that course. Each branch casts owner to the screen, so
 * an owner of another type throws on click.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

import utils.AppUtils;

/**
 * OTP submit (0), buy course (1) and coupon (2) controls of FitAppSliderCourseActivity.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SliderClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.courseViewModel.requestDemoVerification(activity, activity.courseModel.getId(), activity.otpView.getOTP());
                break;
            }
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.startPurchase(activity.courseModel, "-1");
                break;
            }
            case 2: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                String couponCode = activity.paymentBinding.couponInput.getText().toString();
                // Only the emptiness check trims; the untrimmed code is what gets sent, so any
                // leading or trailing spaces reach the request.
                if (couponCode.trim().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The loader is shown only after the empty check, so an empty entry leaves no
                // spinner. The screen is passed to discount as the first argument, alongside a
                // request built from the code, the screen's item type and the course id.
                activity.showLoading();
                activity.paymentViewModel.discount(activity,
                        new DiscountRequestModel(couponCode, "", String.valueOf(activity.itemType), activity.courseModel.getId()));
                break;
            }
        }
    }
}
