package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import app.adapter.CoursePricingPlanAdapter;
import listeners.PaymentListener;

/**
 * Callbacks of the screens (implemented by CategorizedCourseActivity): a chosen price plan, the
 * purchase start, checksum request and closing of the payment dialogs.
 */
public interface PaymentActionListener extends PaymentListener, CoursePricingPlanAdapter.PricingPlanListener {

    @Override
    default void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        onPricePlanSelected(courseModel, coursePricingPlansModel);
    }

    void onPricePlanSelected(CourseModel course, CoursePricingPlansModel pricingPlan);

    void startPurchase(int id, int selectedItemType, String itemName, String itemAmount, int coursePrice, int upSellItemsCount);

    void hideDialogs();

    void requestChecksum(int itemId, String itemName, int itemAmount, int coursePrice, int upSellItemsCount);

    void dismissProgress();
}
