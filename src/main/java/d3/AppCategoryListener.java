package d3;

/**
 * Callbacks of the screens (implemented by MainActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface AppCategoryListener extends CommonListener {
    /** The view model's answer; the home shell takes it as onAppCategoriesLoaded. */
    @SuppressWarnings("unchecked")
    default void onCategoriesLoaded(Object data) {
        onAppCategoriesLoaded((java.util.List<com.tornevo.core.model.AppCategoryDataModel>) data);
    }

    /** The chosen categories were saved at the server (the home shell does nothing more). */
    default void onCategoryUpdated() {
    }

    default void onAppCategoriesLoaded(java.util.List<com.tornevo.core.model.AppCategoryDataModel> appCategories) {
    }
}
