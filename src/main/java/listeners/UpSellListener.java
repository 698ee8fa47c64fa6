package listeners;

import listener.UpsellListener;

/**
 * Callbacks of the screens (implemented by FolderCourseDetailActivity). The screen hands itself to
 * PaymentViewModel.discount, so it takes the coupon answers of UpsellListener.
 */
public interface UpSellListener extends UpsellListener {
}
