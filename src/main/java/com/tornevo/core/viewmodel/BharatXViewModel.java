package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import d3.CommonListener;
import timber.log.Timber;

/**
 * Pay-later (instalment) checkout through BharatX. The BharatX checkout SDK is not part of this
 * build, so a checkout cannot be opened: every attempt ends in the gateway's failure path (the
 * screen is told the payment did not go through) and no payment is ever recorded as made.
 */
public class BharatXViewModel extends CustomViewModel {

    public BharatXViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts a pay-later checkout of amount (in paise) for the item; enteredAmount is the amount
     * typed in the payment sheet, if any.
     */
    public void initiatePayment(Activity activity, long amount, int itemType, int itemId, String enteredAmount) {
        Timber.d("BharatX checkout: item %s type %s amount %s entered %s", itemId, itemType, amount, enteredAmount);
        onPaymentFailed(activity, "Pay later is not available right now. Please choose another payment option.");
    }

    private void onPaymentFailed(Activity activity, String message) {
        if (activity instanceof CommonListener) {
            ((CommonListener) activity).showMessage("Payment failed", message, 0);
        }
    }
}
