package listeners;

import listener.EmiListener;

/**
 * Callbacks of the EMI enquiry screen (implemented by EmiActivity): CourseViewModel.requestEmi
 * reports through EmiListener (messages, errors, session expiry).
 */
public interface EmiRequestCallback extends EmiListener {
}
