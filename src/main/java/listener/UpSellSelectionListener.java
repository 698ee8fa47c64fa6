package listener;

/**
 * Callbacks of the screens (implemented by MainActivity).
 */
public interface UpSellSelectionListener {
}
