package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface TelegramListener extends CommonListener {
    void onDataLoaded(Object data);

    void onEmpty();
}
