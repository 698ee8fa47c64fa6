package listeners;

/**
 * Callbacks of the screens (implemented by ExoLiveActivity).
 */
public interface VideoAccessListener extends d3.LiveStreamingListener {
}
