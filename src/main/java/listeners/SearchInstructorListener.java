package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface SearchInstructorListener extends CommonListener {
    void hideLoading();

    void onInstructorsLoaded(Object data);

    void showLoading();
}
