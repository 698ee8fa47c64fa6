package listeners;

/**
 * The chat switch of a live class (FirebaseViewModel.listenToChatSwitcher): the admin turns the
 * class chat on or off. The screens take it under their own method names (LivePlayer1Activity
 * setChatVisibility, LivePlayer2Activity onFullscreen, ExoLiveActivity onChatEnabledChanged).
 */
public interface ChatSwitchListener {
    default void onChatSwitchChanged(Boolean enabled) {
        setChatVisibility(enabled);
        onFullscreen(enabled);
        onChatEnabledChanged(enabled);
    }

    default void setChatVisibility(boolean add) {
    }

    default void onFullscreen(boolean enabled) {
    }

    default void onChatEnabledChanged(boolean isEnabled) {
    }
}
