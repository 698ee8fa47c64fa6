package listeners;

/**
 * Live chat, pinned messages and the chat switch of a YouTube live class (implemented by
 * LivePlayer1Activity).
 */
public interface ChatListener extends LiveChatListener, ChatSwitchListener {
}
