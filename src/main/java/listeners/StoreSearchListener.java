package listeners;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface StoreSearchListener extends CommonListener {
    void hideLoading();

    void onError();

    void onProductsLoaded(Object data);

    void showLoading();
}
