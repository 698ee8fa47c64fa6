package listeners;

/**
 * Callbacks of the screens.
 */
public interface ChatSwitchListener {
    /** The live chat was switched on (true) or off (false). */
    void onChatSwitchChanged(Boolean enabled);
}
