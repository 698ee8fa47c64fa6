package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

/**
 * The "continue" buttons of SliderCourseActivity's offer sheets. selector 1: the study material
 * offer is taken (payment sheet with study material); 2: the upsell cart is done (payment sheet
 * for the course).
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
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0, details);
                return;
            default:
                return;
        }
    }
}
