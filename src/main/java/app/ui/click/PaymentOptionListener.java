package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;

/**
 * The pay button of SliderCourseActivity's payment sheet: records the item and the chosen add-ons,
 * closes the sheet and asks for a Razorpay order (a study pass order for a study pass); the order
 * comes back as onOrderCreated, which opens the gateway.
 * Selector 2: the payment-options row of MainActivity's payment sheet: records the item, closes the
 * sheet and opens the gateway checkout for the item at the screen's current amount.
 */
public final class PaymentOptionListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final int isStudyMaterialSelected;
    public final int isBookSelected;
    public final int itemId;
    public final int itemType;
    public final MainActivity mainActivity;
    public final int selector;

    public PaymentOptionListener(SliderCourseActivity activity, int isStudyMaterialSelected, int isBookSelected, int itemId, int itemType) {
        this.mainActivity = null;
        this.selector = 0;
        this.activity = activity;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public PaymentOptionListener(MainActivity mainActivity, int itemType, int itemId, int selector) {
        this.activity = null;
        this.isStudyMaterialSelected = 0;
        this.isBookSelected = 0;
        this.mainActivity = mainActivity;
        this.itemType = itemType;
        this.itemId = itemId;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        if (selector == 2) {
            mainActivity.itemId = itemId;
            mainActivity.itemType = itemType;
            mainActivity.paymentBottomSheet.dismiss();
            mainActivity.startCheckout(mainActivity, itemId, itemType, "Buying a Course", mainActivity.amount, 0, 0);
            return;
        }
        activity.isStudyMaterialSelected = isStudyMaterialSelected;
        activity.isBookSelected = isBookSelected;
        activity.itemId = itemId;
        activity.itemType = itemType;
        activity.paymentBottomSheet.dismiss();
        if (activity.isStudyPass) {
            activity.courseViewModel.createRazorPayOrderForStudyPass(activity, activity.course.getId(), isStudyMaterialSelected, isBookSelected, itemType);
        } else {
            activity.courseViewModel.createRazorPayOrder(activity, activity.course.getId(), isStudyMaterialSelected, isBookSelected);
        }
    }
}
