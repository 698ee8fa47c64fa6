package app.handlers;

/**
 * Callbacks of the screens.
 */
public interface RefreshListener {
}
