package app.listener;

/**
 * Callbacks of the screens.
 */
public interface NoteCategoryListener {

    /** A note category row was tapped. */
    void onNoteCategorySelected(com.tornevo.core.model.NoteCategoryModel category);
}
