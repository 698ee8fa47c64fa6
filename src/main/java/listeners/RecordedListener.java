package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface RecordedListener extends CommonListener {
    void onConceptsLoaded(Object data);

    void onCourseSubjectsLoaded(Object data);

    void onFreeContentLoaded(Object data);

    void onRecordsLoaded(Object data);

    void onTopicsLoaded(Object data);

    void setLoading(boolean enabled);
}
