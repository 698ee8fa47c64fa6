package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.course.ui.FolderAllCoursesFragment;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.MyPurchaseModel;

/**
 * Buttons of a purchases row that open a link of the purchase outside the app: 0 = a course's
 * invoice, 1 = bought notes' PDF, 2 = a product's invoice. 3 = the folder course list's payment
 * sheet: the sheet closes and the order goes to the payment gateway (PaymentViewModel.initiatePayment).
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final MyPurchasesAdapter adapter;
    public final MyPurchaseModel purchase;
    public final int kind;
    public final FolderAllCoursesFragment fragment;
    public final CustomOrderModel order;

    public PurchaseClickListener(MyPurchasesAdapter adapter, MyPurchaseModel purchase, int kind) {
        this.adapter = adapter;
        this.purchase = purchase;
        this.kind = kind;
        this.fragment = null;
        this.order = null;
    }

    public PurchaseClickListener(FolderAllCoursesFragment fragment, CustomOrderModel order) {
        this.adapter = null;
        this.purchase = null;
        this.kind = 3;
        this.fragment = fragment;
        this.order = order;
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
            case 3:
                fragment.paymentDialog.dismiss();
                fragment.paymentViewModel.initiatePayment(fragment, order);
                break;
        }
    }
}
