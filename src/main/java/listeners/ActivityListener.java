package listeners;

/**
 * Callbacks of the screens.
 */
public interface ActivityListener {
}
