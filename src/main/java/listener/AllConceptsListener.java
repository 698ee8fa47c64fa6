package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface AllConceptsListener extends CommonListener {
    void onConceptsLoaded(Object data);
}
