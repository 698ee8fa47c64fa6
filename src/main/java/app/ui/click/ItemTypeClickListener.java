package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

/**
 * Applies a coupon for an item type. selector 3: SliderCourseActivity's payment sheet; an empty
 * code only shows the coupon alert, otherwise the code is checked for the course and the answer
 * comes back to the screen as onDiscountResult.
 */
public final class ItemTypeClickListener implements View.OnClickListener {

    public final Object target;
    public final int itemType;
    public final int selector;

    public ItemTypeClickListener(Object target, int itemType, int selector) {
        this.target = target;
        this.itemType = itemType;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 3: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                String couponCode = activity.paymentSheetBinding.couponInput.getText().toString();
                if (couponCode.trim().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.paymentViewModel.discount(activity,
                        new DiscountRequestModel(couponCode, "", String.valueOf(itemType), activity.course.getId()));
                return;
            }
            default:
                return;
        }
    }
}
