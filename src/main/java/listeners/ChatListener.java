package listeners;

/**
 * Live chat and pinned messages of a YouTube live class (implemented by LivePlayer1Activity).
 */
public interface ChatListener extends LiveChatListener {
}
