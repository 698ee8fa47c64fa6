package listener;

/**
 * Callbacks of the screens.
 */
public interface ItemAccessListener {
    void close();

    void hideProgress();

    void showLoader();
}
