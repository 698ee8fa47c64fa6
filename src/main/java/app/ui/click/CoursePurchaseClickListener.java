package app.ui.click;

/**
 * Callbacks of the screens.
 */
public interface CoursePurchaseClickListener {
}
