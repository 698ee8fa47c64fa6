package listeners;

/**
 * Callbacks of the screens (implemented by ExoLiveActivity, LivePlayer2Activity).
 */
public interface LivePollListener {
    void onPollUpdated(Object data);
}
