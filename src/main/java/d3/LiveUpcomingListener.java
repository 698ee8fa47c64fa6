package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface LiveUpcomingListener extends CommonListener {
    void setLoading(boolean enabled);

    void showClasses(Object data);
}
