package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

/**
 * Pay-in-full option of a screen's payment sheet. owner is the screen, payload the item being
 * bought; itemType, quantity, description, batches and amount (in rupees) describe the purchase;
 * kind picks the case.
 */
public final class ReferralBinding implements View.OnClickListener {
    public final Object owner;
    public final int itemType;
    public final int quantity;
    public final String description;
    public final Object payload;
    public final Activity activity;
    public final int batches;
    public final int amount;
    public final int kind;

    public ReferralBinding(Object owner, int itemType, int quantity, String description, Object payload, Activity activity, int batches, int amount, int kind) {
        this.owner = owner;
        this.itemType = itemType;
        this.quantity = quantity;
        this.description = description;
        this.payload = payload;
        this.activity = activity;
        this.batches = batches;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Razorpay on the offline centre's payment sheet: the sheet closes and the full
                // amount goes to the gateway for the selected course.
                OfflineCenterCoursesActivity screen = (OfflineCenterCoursesActivity) owner;
                OfflineCenterCourseModel course = (OfflineCenterCourseModel) payload;
                screen.bottomSheetDialog.dismiss();
                screen.setSelectedCourse(course);
                screen.startCoursePurchase(Integer.parseInt(course.getId()), itemType, course.getCourseName(),
                        String.valueOf(amount), batches, quantity);
                break;
            }
        }
    }
}
