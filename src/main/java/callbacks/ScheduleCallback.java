package callbacks;

/**
 * Callbacks of the screens.
 */
public interface ScheduleCallback {
    void onScheduled(IllegalArgumentException value);
}
