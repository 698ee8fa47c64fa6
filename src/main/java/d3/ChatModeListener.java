package d3;

/**
 * Callbacks of the screens (implemented by LivePlayer2Activity).
 */
public interface ChatModeListener {
}
