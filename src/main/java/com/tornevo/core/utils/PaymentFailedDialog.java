package com.tornevo.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tornevo.new_atulya_academy.R;

/**
 * The notice a payment screen shows when the checkout ends in failure; Close dismisses it and
 * leaves the owning screen as it was.
 */
public final class PaymentFailedDialog extends Dialog {
    public final Activity activity;

    public PaymentFailedDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_failed);
        findViewById(R.id.payment_failed_close).setOnClickListener(v -> dismiss());
    }
}
