package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

/**
 * The pay button of SliderCourseActivity's payment sheet: records the item and the chosen add-ons,
 * closes the sheet and asks for a Razorpay order (a study pass order for a study pass); the order
 * comes back as onOrderCreated, which opens the gateway.
 */
public final class PaymentOptionListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final int isStudyMaterialSelected;
    public final int isBookSelected;
    public final int itemId;
    public final int itemType;

    public PaymentOptionListener(SliderCourseActivity activity, int isStudyMaterialSelected, int isBookSelected, int itemId, int itemType) {
        this.activity = activity;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public void onClick(View v) {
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
