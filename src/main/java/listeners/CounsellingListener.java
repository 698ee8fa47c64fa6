package listeners;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;

import java.util.List;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by CounsellingActivity). Errors, messages and session expiry come through CommonListener.
 * CounsellingViewModel reports under its own names (setCounsellingData, onPurchaseSaved, ...); the
 * defaults hand each report to the screen's method for it.
 */
public interface CounsellingListener extends CommonListener {
    default void onPurchaseFailed(String s) {
        onPurchaseTableError(s);
    }

    default void onPurchaseSaved() {
        onPaymentVerified();
    }

    /** The Razorpay order is stored: the checkout opens for the selected session. */
    default void onRazorPayOrderCreated() {
        onBuyClicked();
    }

    @SuppressWarnings("unchecked")
    default void setCounsellingData(Object data) {
        onCounsellingDataLoaded((List<CounsellingDataModel>) data);
    }

    default void startPaytmPayment(int itemId, String amount, int value, int value3, int value4) {
        onPaymentDirect(itemId, amount, value, value3, value4);
    }

    void onCounsellingDataLoaded(List<CounsellingDataModel> list);

    void onBuyClicked();

    void onDiscountApplied(DiscountModel discountModel);

    void onDialogDismissed();

    void onPaymentCancelled();

    void onPaymentFinished();

    void onPurchaseTableError(String message);

    void onPaymentVerified();

    void showPaymentFailedDialog();
}
