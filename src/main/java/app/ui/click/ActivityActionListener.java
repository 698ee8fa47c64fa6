package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

import utils.AppUtils;

/**
 * Buttons of SliderCourseActivity. selector 0: the OTP of a demo request is submitted for
 * verification; 1: buy the course, through the pricing plans sheet when the course has plans,
 * else directly ("-1" = no plan).
 */
public final class ActivityActionListener implements View.OnClickListener {

    public final Object target;
    public final int selector;

    public ActivityActionListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                activity.courseViewModel.requestDemoVerification(activity, activity.course.getId(), activity.otpView.getOTP(), activity);
                return;
            }
            case 1: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                if (AppUtils.isListEmpty(activity.course.getPricingPlans())) {
                    activity.startPurchase("-1");
                } else {
                    activity.showPricingPlans();
                }
                return;
            }
            default:
                return;
        }
    }
}
