package listener;

import com.tornevo.core.model.CustomOrderModel;

/**
 * Callbacks of the screens (implemented by FolderAllCoursesFragment, FolderCourseDetailActivity, FolderCoursesActivity, FolderNewCourseDetailActivity).
 */
public interface OrderListener {
    void onOrderCreated(CustomOrderModel orderModel);

    void onPurchaseSuccess();
}
