package app.course.ui;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface StudyPassSliderListener extends CommonListener {
    void onSliderLoaded(Object data);

    /** Reloads the study-pass slider items (swipe to refresh). */
    void loadItems();
}
