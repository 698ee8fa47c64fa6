/*
 * Handles the apply-coupon and pay buttons of five course and store screens, choosing the screen
 * by kind and casting the shared activity reference to it. The four coupon kinds check the typed
 * code with the c_2.q helper. When that check passes they show a coupon alert toast. Otherwise
 * they send that screen's view model a DiscountRequestModel holding the code, an empty string, and
 * the course id and price as decimal strings. Kind 1 instead closes the payment dialog and starts
 * the payment call with the same id and price.
 */
package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

public final class CouponClickListener implements View.OnClickListener {

    /**
     * 0 is CategorizedCourseActivity, 1 FitAppSliderCourseActivity, 2 GoogleDriveCourseActivity, 3
     * StoreActivity, and any other value StudyMaterialActivity. A target of another type makes the
     * cast throw.
     */
    public final int kind;
    public final BaseActivity target;
    public final int courseId;
    public final int price;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) target;
                int courseId = this.courseId;
                int price = this.price;
                // The request is only built when the helper returns false; otherwise only the
                // alert toast appears.
                if (android.support.v4.media.c_2.q((EditText) activity.couponBinding.couponEditText)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // Example: code SAVE10 with course 12 and price 499 sends ("SAVE10", "", "12",
                    // "499"). The text is sent as typed, without trimming.
                    activity.courseViewModel.discount(activity.context, new DiscountRequestModel(((EditText) activity.couponBinding.couponEditText).getText().toString(), "", String.valueOf(courseId), String.valueOf(price)));
                }
                break;
            }
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) target;
                int courseId = this.courseId;
                int price = this.price;
                activity.paymentDialog.dismiss();
                // The dialog is closed first, then the payment call gets the activity's listener,
                // a fixed 0, the course id and the price.
                activity.paymentViewModel.callPaymentApi(activity.context, activity.paymentListener, 0, courseId, price);
                break;
            }
            case 2: {
                GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) target;
                int courseId = this.courseId;
                int price = this.price;
                if (android.support.v4.media.c_2.q(activity.couponInput)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    activity.courseViewModel.discount(activity.context, new DiscountRequestModel(activity.couponInput.getText().toString(), "", String.valueOf(courseId), String.valueOf(price)));
                }
                break;
            }
            case 3: {
                StoreActivity activity = (StoreActivity) target;
                int courseId = this.courseId;
                int price = this.price;
                if (android.support.v4.media.c_2.q(activity.couponInput)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    activity.storeViewModel.discount(activity.context, new DiscountRequestModel(activity.couponInput.getText().toString(), "", String.valueOf(courseId), String.valueOf(price)));
                }
                break;
            }
            default: {
                StudyMaterialActivity activity = (StudyMaterialActivity) target;
                int courseId = this.courseId;
                int price = this.price;
                if (android.support.v4.media.c_2.q((EditText) activity.couponBinding.couponEditText)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    activity.studyMaterialViewModel.discount(activity.context, new DiscountRequestModel(((EditText) activity.couponBinding.couponEditText).getText().toString(), "", String.valueOf(courseId), String.valueOf(price)));
                }
            }
        }
    }

    /**
     * kind comes last here. courseId and price are kept as ints and turned into strings only when
     * a discount request is built.
     */
    public CouponClickListener(BaseActivity baseActivity, int courseId, int price, int kind) {
        this.kind = kind;
        this.target = baseActivity;
        this.courseId = courseId;
        this.price = price;
    }
}
