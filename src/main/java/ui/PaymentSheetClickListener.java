package ui;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

/**
 * The payment sheet's pay-now button: closes the sheet and asks the server for the checksum of the
 * item at the shown price, which starts the checkout.
 */
public final class PaymentSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int itemId;
    public final int itemType;
    public final String title;
    public final String price;
    public final Activity host;
    public final int acType;
    public final int isCb;
    public final int mode;

    public PaymentSheetClickListener(MainActivity activity, int itemId, int itemType, String title, String price,
                                     Activity host, int acType, int isCb, int mode) {
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.price = price;
        this.host = host;
        this.acType = acType;
        this.isCb = isCb;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.paymentBottomSheet.dismiss();
        activity.requestChecksum(itemId, price.replace("EMI - ", ""), acType, isCb, mode);
    }
}
