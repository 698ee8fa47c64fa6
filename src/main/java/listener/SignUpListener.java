package listener;

/**
 * Callbacks of the screens (implemented by SignUpWithExtraFieldsActivity).
 */
public interface SignUpListener {
}
