package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;

/**
 * Alternate-payment option of a screen's payment sheet (not a view binding). owner is the screen,
 * itemType and itemId the item being paid for, kind picks the case.
 */
public final class TestimonialBinding implements View.OnClickListener {
    public final Object owner;
    public final int itemType;
    public final int itemId;
    public final int kind;

    public TestimonialBinding(Object owner, int itemType, int itemId, int kind) {
        this.owner = owner;
        this.itemType = itemType;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Renewal sheet of My Purchases: no alternate gateway is wired for renewals, so the
                // sheet closes and the purchase error is shown (nothing is reported as paid).
                MyPurchaseActivity activity = (MyPurchaseActivity) owner;
                if (activity.paymentDialog != null && activity.paymentDialog.isShowing()) {
                    activity.paymentDialog.dismiss();
                }
                activity.showPurchaseError("Alternate payment is not available", itemType, itemId, false);
                break;
            }
        }
    }
}
