package listeners;

import com.tornevo.core.model.DiscountModel;

import listener.UpsellListener;

/**
 * Callbacks of the screens (implemented by FolderCourseDetailActivity). The screen hands itself to
 * PaymentViewModel.discount, so it takes the coupon answers of UpsellListener: an accepted coupon
 * as onDiscountApplied, a refused one (null) as onDiscountFailed. onDiscountLoading is the
 * screen's own step while a coupon is being checked.
 */
public interface UpSellListener extends UpsellListener {
    @Override
    default void onDiscountResult(Object data) {
        if (data == null) {
            onDiscountFailed();
        } else {
            onDiscountApplied((DiscountModel) data);
        }
    }

    void onDiscountLoading();

    void onDiscountFailed();
}
