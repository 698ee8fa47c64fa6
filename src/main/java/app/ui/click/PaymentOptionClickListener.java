package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CustomOrderModel;

/**
 * A gateway row of a payment sheet; kind picks the screen. 3: the folder course detail screen's
 * second gateway row closes the sheet and hands the order to the payment view model, as its
 * first row does.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final CustomOrderModel order;
    public final int kind;

    public PaymentOptionClickListener(Object owner, CustomOrderModel order, int kind) {
        this.owner = owner;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                activity.paymentDialog.dismiss();
                activity.purchaseViewModel.initiatePayment(activity, order);
                break;
            }
        }
    }
}
