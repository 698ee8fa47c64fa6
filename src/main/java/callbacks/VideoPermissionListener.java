package callbacks;

/**
 * Callbacks of the screens (implemented by LivePlayer1Activity, StreamingActivity).
 */
public interface VideoPermissionListener {
}
