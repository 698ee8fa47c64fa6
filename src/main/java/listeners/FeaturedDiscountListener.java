package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens (implemented by FolderCourseDetailActivity, FolderNewCourseDetailActivity, SliderCourseActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface FeaturedDiscountListener extends CommonListener {
    void onDiscountsLoaded(Object data);
}
