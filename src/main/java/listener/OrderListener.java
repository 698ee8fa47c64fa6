package listener;

import com.tornevo.core.model.CustomOrderModel;

/**
 * Callbacks of the screens (implemented by FolderAllCoursesFragment, FolderCourseDetailActivity, FolderCoursesActivity, FolderNewCourseDetailActivity).
 * CustomPaymentViewModel reports a created order as onOrderCreated; the screens take it under their
 * own names (onOrderPlaced, onCustomOrderReady, onOrderModelLoaded), which the defaults hand it on
 * to in that order, so each screen gets it under the name it overrides.
 */
public interface OrderListener {
    default void onOrderCreated(CustomOrderModel orderModel) {
        onOrderPlaced(orderModel);
    }

    /**
     * The view model has already shown "Transaction Successful"; a screen that reacts overrides this
     * or its own name for it, onCloseRequested (the screen moves on and closes).
     */
    default void onPurchaseSuccess() {
        onCloseRequested();
    }

    default void onOrderPlaced(CustomOrderModel orderModel) {
        onCustomOrderReady(orderModel);
    }

    default void onCustomOrderReady(CustomOrderModel orderModel) {
        onOrderModelLoaded(orderModel);
    }

    /** Last name of the chain: a screen that overrides none of them leaves the order as it is. */
    default void onOrderModelLoaded(CustomOrderModel orderModel) {
    }

    /** Last name of the purchase-success chain: a screen that overrides neither stays open. */
    default void onCloseRequested() {
    }
}
