package listeners;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by FolderCourseDetailActivity, FolderNewCourseDetailActivity, SliderCourseActivity). Errors, messages and session expiry come through CommonListener.
 * DashboardViewModel reports the offers as onDiscountsLoaded and FeaturedDiscountAdapter a tapped
 * offer as onFeaturedDiscountSelected; the defaults hand each on to the other names the screens
 * use (showFeaturedOffers, onOfferSelected), so each screen gets it under the name it overrides.
 */
public interface FeaturedDiscountListener extends CommonListener {
    @SuppressWarnings("unchecked")
    default void onDiscountsLoaded(Object data) {
        onFeaturedDiscountsLoaded((List<FeaturedDiscountDataModel>) data);
    }

    default void onFeaturedDiscountsLoaded(List<FeaturedDiscountDataModel> list) {
        showFeaturedOffers(list);
    }

    /** Last name of the chain: a screen that overrides none of them shows no offers. */
    default void showFeaturedOffers(List<FeaturedDiscountDataModel> list) {
    }

    default void onFeaturedDiscountSelected(FeaturedDiscountDataModel featuredDiscountDataModel) {
        onOfferSelected(featuredDiscountDataModel);
    }

    /** Last name of the chain: a screen that overrides none of them ignores the tap. */
    default void onOfferSelected(FeaturedDiscountDataModel featuredDiscountDataModel) {
    }
}
