package com.tornevo.core.activity;

import app.listener.ChecksumListener;
import app.ui.click.BaseActivity;

/**
 * Host of the course detail page (VideoCourseDetailFragment): it opens the gateway for the page's
 * course and takes the Paytm checksum payment's callbacks.
 */
public class CustomAppCompatActivity extends BaseActivity implements ChecksumListener {

    /**
     * Opens the Razorpay checkout for one item; amount is the price in rupees as the page shows it
     * (the gateway takes hundredths of a rupee).
     */
    public void initiatePayment(int itemId, int itemType, String description, String amount, int isBookSelected, int extra) {
        startPayment(this, itemId, itemType, description, Double.parseDouble(amount) * 100, isBookSelected, extra);
    }
}
