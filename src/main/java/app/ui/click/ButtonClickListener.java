package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;

/**
 * Button click listener; owner is the screen and kind picks the action. Each kind casts owner to
 * one fixed screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ButtonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Buy: plan choice first, or straight to checkout when the course has no plans.
                ((FolderNewCourseDetailActivity) owner).showPricingPlans();
                break;
            }
            case 1: {
                // "Apply discount" makes way for the coupon entry in the payment sheet.
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                activity.paymentsBinding.applyDiscountButton.setVisibility(View.GONE);
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
