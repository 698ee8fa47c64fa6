package listeners;

/**
 * Callbacks of the screens (implemented by QuizTestSeriesActivity).
 */
public interface PurchaseCallback {
}
