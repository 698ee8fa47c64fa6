package listener;

/**
 * Callbacks of the screens (implemented by MainActivity).
 */
public interface UpSellSelectionListener {
    /** Opens the test series list ("1" paid, otherwise free). */
    void openTestSeries(String isPaid);
}
