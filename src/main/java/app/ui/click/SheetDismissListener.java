package app.ui.click;

import android.content.DialogInterface;
import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

/**
 * Runs when a screen's sheet closes. selector 1: SliderCourseActivity's payment sheet closed, so a
 * coupon check still shown as running (showLoader) is put back to the coupon entry.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final Object target;
    public final int selector;

    public SheetDismissListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (selector) {
            case 1: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                activity.paymentSheetBinding.discountProgress.setVisibility(View.GONE);
                activity.paymentSheetBinding.discountLayout.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }
}
