/*
 * Two ways to start paying for a combo. The argument order differs: the Razorpay start takes value
 * and text before the price.
 */
package listeners;

/**
 * Callbacks of the screens.
 */
public interface CourseListener {
    void startPaytmPayment(int comboId, String comboSelectedPrice, int value, int studymaterial, int bookSelected);

    void startRazorPayPayment(int comboId, int value, String text, String comboSelectedPrice, int studymaterial, int bookSelected);
}
