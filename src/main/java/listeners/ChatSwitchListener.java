package listeners;

/**
 * Callbacks of the screens.
 */
public interface ChatSwitchListener {
}
