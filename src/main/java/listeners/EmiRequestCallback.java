package listeners;

/**
 * Callbacks of the screens (implemented by EmiActivity).
 */
public interface EmiRequestCallback {
}
