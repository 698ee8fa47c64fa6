package app.listener;

/**
 * Callbacks of the screens (implemented by VideoCourseDetailFragment).
 */
public interface ChecksumCallback {
}
