package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

import d3.CommonListener;

/**
 * Two uses of one class.
 * <ul>
 * <li>The "invoice" button of a purchase row in MyPurchasesAdapter: new SliderListener(adapter,
 * purchase, kind), kind 0 = study material, 1 = book order, 2 = test series. A tap opens the
 * purchase's invoice in the browser.</li>
 * <li>The listener of DashboardViewModel.fetchSliderData: new SliderListener(screen, onFinished);
 * the screen gets the loader, message and error callbacks, and onFinished runs once the slider
 * list is cached (onSliderFinished).</li>
 * </ul>
 */
public class SliderListener implements View.OnClickListener, CommonListener {

    public final MyPurchasesAdapter adapter;
    public final MyPurchaseModel purchase;
    public final int kind;

    private final CommonListener screen;
    private final Runnable onFinished;

    public SliderListener(MyPurchasesAdapter adapter, MyPurchaseModel purchase, int kind) {
        this.adapter = adapter;
        this.purchase = purchase;
        this.kind = kind;
        this.screen = null;
        this.onFinished = null;
    }

    public SliderListener(CommonListener screen, Runnable onFinished) {
        this.adapter = null;
        this.purchase = null;
        this.kind = -1;
        this.screen = screen;
        this.onFinished = onFinished;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getInvoiceURL()));
        view.getContext().startActivity(intent);
    }

    /** The slider list is fetched and cached (SLIDER_LIST), or the cached one is current. */
    public void onSliderFinished() {
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public void showLoader() {
        screen.showLoader();
    }

    @Override
    public void hideLoader() {
        screen.hideLoader();
    }

    @Override
    public void hideProgress() {
        screen.hideProgress();
    }

    @Override
    public void onMessage(String message) {
        screen.onMessage(message);
    }

    @Override
    public void onSessionExpired() {
        screen.onSessionExpired();
    }

    @Override
    public void onLogout() {
        screen.onLogout();
    }

    @Override
    public void showAlert(String title, String message, int mode) {
        screen.showAlert(title, message, mode);
    }

    @Override
    public void showMessage(String title, String message, int mode) {
        screen.showMessage(title, message, mode);
    }

    @Override
    public void onFreePurchaseCompleted() {
        screen.onFreePurchaseCompleted();
    }

    @Override
    public void onPaymentDirect(int itemId, String amount, int itemType, int isStudyMaterial, int isBookSelected) {
        screen.onPaymentDirect(itemId, amount, itemType, isStudyMaterial, isBookSelected);
    }
}
