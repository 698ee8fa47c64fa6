package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Second button of a purchases row: 0 = study material's PDF, 1 = "Track Order" of a book order,
 * 2 = "Go to tests" of a test series. Each opens the purchase's link outside the app.
 */
public final class PurchaseActionListener implements View.OnClickListener {
    public final MyPurchasesAdapter adapter;
    public final MyPurchaseModel purchase;
    public final int kind;

    public PurchaseActionListener(MyPurchasesAdapter adapter, MyPurchaseModel purchase, int kind) {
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
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getDownloadLink())));
                break;
        }
    }
}
