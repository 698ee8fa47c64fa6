package callbacks;

/**
 * The outcome of scheduling a transport event (null when it was stored, else the error).
 */
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
