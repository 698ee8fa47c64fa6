package listeners;

import callbacks.TestSeriesHost;

/**
 * Callbacks of the screens (implemented by TestSeriesActivity).
 */
public interface TestSeriesPaymentListener extends TestSeriesHost {
}
