/*
 * Routes three FitAppSliderCourseActivity controls by kind, and each branch casts the owner to
 * that screen. Kind 1 opens the course with its id, test-series id and paid flag, and kind 2
 * toggles the payment sheet's coupon row. Other kinds do nothing.
 */
package ui;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;

/**
 * OTP cancel (0), view course (1) and payment option (2) controls of FitAppSliderCourseActivity.
 */
public final class SliderActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SliderActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.closeOtpDialog();
                break;
            }
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.openMyCourse(activity.courseModel.getId(), activity.courseModel.getTest_series_id(), activity.courseModel.getIsPaid());
                break;
            }
            case 2: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                View couponLayout = activity.paymentBinding.couponLayout;
                // Flips between VISIBLE and GONE. A row that is INVISIBLE counts as not visible
                // and becomes VISIBLE, so after that two clicks bring it back to where it was.
                couponLayout.setVisibility(couponLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
