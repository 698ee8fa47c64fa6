package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface SpecialClassListener extends CommonListener {
    void onHorizontalVideosLoaded(Object data);

    void onVideosLoaded(Object data);

    void setLoading(boolean enabled);
}
