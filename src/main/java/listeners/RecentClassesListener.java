package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface RecentClassesListener extends CommonListener {
    void onRecentClassesFailed();

    void onRecentClassesLoaded(Object data);
}
