package listeners;

/**
 * Callbacks of the screens (implemented by LivePlayer1Activity).
 */
public interface ChatListener {
}
