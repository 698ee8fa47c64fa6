package d3;

/**
 * What the view models report to any screen: loaders, messages and alerts, session expiry and
 * logout, and the two purchase shortcuts (free item granted, pay directly). BaseActivity and
 * BaseFragment implement it for every screen; the screen-specific listeners extend it.
 */
public interface CommonListener {
    void showLoader();

    void hideLoader();

    void hideProgress();

    /** message was just shown as a toast. */
    void onMessage(String message);

    void onSessionExpired();

    void onLogout();

    /** A blocking notice; mode 1 = an update is required. */
    void showAlert(String title, String message, int mode);

    void showMessage(String title, String message, int mode);

    void onFreePurchaseCompleted();

    /** amount is in hundredths of a rupee. */
    void onPaymentDirect(int itemId, String amount, int itemType, int isStudyMaterial, int isBookSelected);
}
