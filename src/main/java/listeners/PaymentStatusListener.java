package listeners;

/**
 * Callbacks of the screens (implemented by TestSeriesActivity).
 */
public interface PaymentStatusListener {
}
