package listener;

import com.tornevo.core.model.OrderModel;

/**
 * Callbacks of the screens (implemented by CartActivity, CategorizedCourseActivity, MainActivity, VideoCourseDetailFragment).
 * MainPaymentViewModel reports the created Razorpay order as onOrderCreated; the defaults hand it
 * to startPayment (CartActivity opens the checkout there). The payment sheet's dismiss and retry
 * steps are there for the screens that react to them.
 */
public interface DiscountListener {
    default void onOrderCreated(OrderModel orderModel) {
        startPayment(orderModel);
    }

    /** Last name of the chain: a screen that does not override it starts no checkout. */
    default void startPayment(OrderModel orderModel) {
    }

    default void onBottomSheetDismissed() {
    }

    default void onRetryPayment() {
    }
}
