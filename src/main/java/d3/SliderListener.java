package d3;

/**
 * Callbacks of the screens that load the home sliders. Errors, messages and session expiry come
 * through CommonListener.
 */
public interface SliderListener extends CommonListener {
    /** The sliders are loaded and cached. */
    void onSliderFinished();
}
