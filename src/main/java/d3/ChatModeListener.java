package d3;

import listeners.ChatSwitchListener;

/**
 * The chat switch of a live class (implemented by LivePlayer2Activity, which takes it as
 * onFullscreen).
 */
public interface ChatModeListener extends ChatSwitchListener {
}
