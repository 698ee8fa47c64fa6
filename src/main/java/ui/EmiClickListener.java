/*
 * Hands an item from the home screen's payment sheet to the EMI request form. The sheet is
 * dismissed before the new screen starts. The item travels only as intent extras.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.MainActivity;

/** The payment sheet's EMI button: closes the sheet and opens the EMI request form for the item. */
public final class EmiClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String price;
    public final int itemType;
    public final int itemId;
    public final int which;

    public EmiClickListener(MainActivity activity, String price, int itemType, int itemId, int which) {
        this.activity = activity;
        this.price = price;
        this.itemType = itemType;
        this.itemId = itemId;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        activity.paymentBottomSheet.dismiss();
        Intent intent = new Intent(activity, EmiActivity.class);
        // itemId is sent as a String but itemType as an int, so the receiving screen must read
        // each with the matching Intent getter.
        intent.putExtra("itemId", String.valueOf(itemId));
        intent.putExtra("itemType", itemType);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }
}
