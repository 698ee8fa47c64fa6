/*
 * Declines SliderCourseActivity's book add-on and goes straight to payment. A click closes the
 * offer dialog, clears the activity's book flag and opens the payment sheet for the course with
 * its kicker price and thumbnail. Any selector other than 9 does nothing.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

/**
 * "No thanks" on SliderCourseActivity's book offer (selector 9): the payment sheet opens for the
 * course without the book.
 */
public final class CourseDialogSecondaryListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final Dialog dialog;
    public final CourseModel course;
    public final int selector;

    public CourseDialogSecondaryListener(SliderCourseActivity activity, Dialog dialog, CourseModel course, int selector) {
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 9:
                dialog.dismiss();
                // Cleared before showPaymentSheet runs, so the sheet opens with the book choice
                // already reset.
                activity.isBookSelected = 0;
                // course.getId() must hold a decimal integer, or parseInt throws
                // NumberFormatException and no sheet opens.
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0,
                        new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                return;
            default:
                return;
        }
    }
}
