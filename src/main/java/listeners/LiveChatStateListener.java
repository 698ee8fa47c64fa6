package listeners;

/**
 * Callbacks of the screens (implemented by ExoLiveActivity).
 */
public interface LiveChatStateListener extends ChatSwitchListener {
}
