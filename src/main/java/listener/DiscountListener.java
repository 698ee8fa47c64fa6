package listener;

import com.tornevo.core.model.OrderModel;

/**
 * Callbacks of the screens (implemented by CartActivity, CategorizedCourseActivity, MainActivity, VideoCourseDetailFragment).
 */
public interface DiscountListener {
    void onOrderCreated(OrderModel orderModel);
}
