package app.listener;

import listeners.PaymentListener;

/**
 * Callbacks of the screens: a screen that has a Paytm checksum generated for it (it gets the
 * payment callbacks).
 */
public interface ChecksumListener extends PaymentListener {
}
