package d3;

/**
 * Callbacks of the screens (implemented by MainActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface AppCategoryListener extends CommonListener {
    void onCategoriesLoaded(Object data);

    void onCategoryUpdated();
}
