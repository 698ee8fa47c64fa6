package ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

/**
 * The coupon field of the catalogue's payment sheet (selector 0): an empty code only shows the
 * coupon alert; otherwise the code is checked for the item (type, id) and the answer comes back
 * to the screen as onDiscountResult.
 */
public final class CourseCouponClickListener implements View.OnClickListener {

    public final CategorizedCourseActivity activity;
    public final int itemType;
    public final int itemId;
    public final int selector;

    public CourseCouponClickListener(CategorizedCourseActivity activity, int itemType, int itemId, int selector) {
        this.activity = activity;
        this.itemType = itemType;
        this.itemId = itemId;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
            default: {
                String couponCode = activity.paymentSheetBinding.couponCode.getText().toString();
                if (couponCode.trim().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.paymentViewModel.discount(activity,
                        new DiscountRequestModel(couponCode, "", String.valueOf(itemType), String.valueOf(itemId)));
                return;
            }
        }
    }
}
