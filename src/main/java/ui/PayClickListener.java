package ui;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;

/**
 * The pay button of a payment sheet. On the catalogue (CategorizedCourseActivity) it closes the
 * sheet and starts the purchase at the payable price (after any coupon): the course price with its
 * add-ons, or, for a price plan (selector 1), the plan's amount. On FitAppSliderCourseActivity
 * it records the chosen add-ons (study material, book) and starts the payment.
 */
public final class PayClickListener implements View.OnClickListener {

    public final Activity target;
    public final int id;
    public final int type;
    public final String itemName;
    public final CourseModel courseModel;
    public final String itemAmount;
    public final int coursePrice;
    public final int upSellItemsCount;
    public final Activity activity;
    public final int selector;

    /** Catalogue course: the amount follows from the course and its add-ons. */
    public PayClickListener(CategorizedCourseActivity target, int id, int type, String itemName, CourseModel courseModel,
                            int coursePrice, int upSellItemsCount, Activity activity) {
        this(target, id, type, itemName, courseModel, null, coursePrice, upSellItemsCount, activity, 0);
    }

    /** Catalogue price plan: the plan's amount. */
    public PayClickListener(CategorizedCourseActivity target, int id, int type, String itemName, String itemAmount,
                            Activity activity, int coursePrice, int upSellItemsCount, int selector) {
        this(target, id, type, itemName, null, itemAmount, coursePrice, upSellItemsCount, activity, selector);
    }

    /** Course slider: which add-ons go with the course. */
    public PayClickListener(FitAppSliderCourseActivity target, int isStudyMaterialSelected, int isBookSelected, int selector) {
        this(target, isStudyMaterialSelected, isBookSelected, null, null, null, 0, 0, target, selector);
    }

    private PayClickListener(Activity target, int id, int type, String itemName, CourseModel courseModel, String itemAmount,
                             int coursePrice, int upSellItemsCount, Activity activity, int selector) {
        this.target = target;
        this.id = id;
        this.type = type;
        this.itemName = itemName;
        this.courseModel = courseModel;
        this.itemAmount = itemAmount;
        this.coursePrice = coursePrice;
        this.upSellItemsCount = upSellItemsCount;
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        if (target instanceof FitAppSliderCourseActivity) {
            FitAppSliderCourseActivity screen = (FitAppSliderCourseActivity) target;
            screen.studyMaterialSelected = id;
            screen.bookSelected = type;
            screen.paymentSheet.dismiss();
            screen.startPayment();
            return;
        }
        CategorizedCourseActivity screen = (CategorizedCourseActivity) target;
        screen.paymentSheet.dismiss();
        String amount = selector == 1 ? itemAmount : screen.getCourseAmount(courseModel, coursePrice);
        screen.startPurchase(id, type, itemName, screen.paymentViewModel.getTransactionPrice(amount), coursePrice, upSellItemsCount);
    }
}
