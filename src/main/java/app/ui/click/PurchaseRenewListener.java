package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * Pay now on the renewal sheet of My Purchases: the sheet closes and the extension price of the
 * bought course, less an applied coupon, goes to the gateway (amount in paise; the extension's
 * validity travels in the payment notes).
 */
public final class PurchaseRenewListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final String courseName;
    public final PurchasedCourseModel model;

    public PurchaseRenewListener(MyPurchaseActivity activity, int courseId, String courseName, PurchasedCourseModel model) {
        this.activity = activity;
        this.courseId = courseId;
        this.courseName = courseName;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (activity.paymentDialog != null && activity.paymentDialog.isShowing()) {
            activity.paymentDialog.dismiss();
        }
        double amount = Double.parseDouble(activity.paymentViewModel.getTransactionPrice(model.getExtendedValidityPrice())) * 100;
        activity.startPayment(activity, courseId, PurchaseType.Course.getKey(), "Extending validity : " + courseName,
                amount, Integer.parseInt(model.getExtendedValidity()), 0);
    }
}
