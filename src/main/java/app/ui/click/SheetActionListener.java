package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import utils.AppUtils;

/**
 * The "continue" buttons of SliderCourseActivity's offer sheets. selector 1: the study material
 * offer is taken (payment sheet with study material); 2: the upsell cart is done (payment sheet
 * for the course at the chosen plan's price with the ticked add-ons).
 */
public final class SheetActionListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final Dialog dialog;
    public final CourseModel course;
    public final int selector;

    public SheetActionListener(SliderCourseActivity activity, Dialog dialog, int selector) {
        this(activity, dialog, activity.course, selector);
    }

    public SheetActionListener(SliderCourseActivity activity, CourseModel course, int selector) {
        this(activity, activity.upSellDialog, course, selector);
    }

    private SheetActionListener(SliderCourseActivity activity, Dialog dialog, CourseModel course, int selector) {
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PaymentDetailsModel details = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
        switch (selector) {
            case 1:
                activity.isStudyMaterialSelected = 1;
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 1, 0, details);
                return;
            case 2:
                // The ticked add-ons go with the order (it reads them as COURSE_UPSELL_ITEMS), and
                // the sheet shows the chosen plan's price (as the checkout reads it) plus theirs.
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellPriceMap)).apply();
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0, details);
                double total = Double.parseDouble(activity.getTransactionAmount(course));
                for (String price : activity.upSellPriceMap.values()) {
                    total += Double.parseDouble(price);
                }
                AppUtils.bindPaymentDetails(activity.paymentSheetBinding, details, course.getCourseName(), total);
                return;
            default:
                return;
        }
    }
}
