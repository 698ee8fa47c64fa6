package ui;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import java.util.Collection;

/**
 * Buy button of the upsell sheet of FitAppSliderCourseActivity. owner is the screen, course the course on offer.
 */
public final class UpSellBuyListener implements View.OnClickListener {
    public final Object owner;
    public final CourseModel course;
    public final int kind;

    public UpSellBuyListener(Object owner, CourseModel course, int kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.upsellSheet.dismiss();
                // Course price plus every checked upsell price, as the sheet's total shows it.
                int total = Integer.parseInt(course.getPrice());
                for (String price : (Collection<String>) activity.upsellPrices.values()) {
                    total += Integer.parseInt(price);
                }
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), total * 100, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }
        }
    }
}
