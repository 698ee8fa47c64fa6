package listeners;

/**
 * Live chat and pinned messages of a live stream (implemented by ExoLiveActivity).
 */
public interface LivePinnedListener extends LiveChatListener {
}
