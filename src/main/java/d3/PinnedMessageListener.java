package d3;

import listeners.LiveChatListener;

/**
 * Pinned messages and chat of a YouTube live class (implemented by LivePlayer2Activity).
 */
public interface PinnedMessageListener extends LiveChatListener {
}
