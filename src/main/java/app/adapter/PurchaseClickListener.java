package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Buttons of a purchases row that open a link of the purchase outside the app: 0 = a course's
 * invoice, 1 = bought notes' PDF, 2 = a product's invoice.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final MyPurchasesAdapter adapter;
    public final MyPurchaseModel purchase;
    public final int kind;

    public PurchaseClickListener(MyPurchasesAdapter adapter, MyPurchaseModel purchase, int kind) {
        this.adapter = adapter;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 2:
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getInvoiceURL())));
                break;
            case 1:
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getDownloadLink())));
                break;
        }
    }
}
