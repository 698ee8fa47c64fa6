package app.listener;

/**
 * Callbacks of the screens.
 */
public interface ChecksumListener {
}
