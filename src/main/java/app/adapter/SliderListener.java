package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Invoice button (third button) of a purchases row: 0 = study material, 1 = book order, 2 = test
 * series. The invoice link opens outside the app.
 */
public final class SliderListener implements View.OnClickListener {
    public final MyPurchasesAdapter adapter;
    public final MyPurchaseModel purchase;
    public final int kind;

    public SliderListener(MyPurchasesAdapter adapter, MyPurchaseModel purchase, int kind) {
        this.adapter = adapter;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getInvoiceURL())));
                break;
        }
    }
}
