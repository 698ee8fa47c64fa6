package listener;

import com.tornevo.core.model.DiscountModel;

/**
 * Callbacks of the screens (implemented by OfflineCenterCoursesActivity): the payment sheet and
 * its coupon. The coupon answer of PaymentViewModel.discount (UpsellListener.onDiscountApplied)
 * is shown as showCouponResult.
 */
public interface PaymentGatewayListener extends UpsellListener {
    void startPaymentGateway(int amount, String purchaseDescription, int itemType, int itemId, int batches);

    void showCouponResult(DiscountModel data);

    void dismissDialogs();

    @Override
    default void onDiscountApplied(DiscountModel discountModel) {
        showCouponResult(discountModel);
    }
}
