/*
 * Handles four sign-in screen links chosen by kind: 0 opens ForgotPasswordActivity, 1 opens
 * support with an empty message, 2 opens the support page, and any other value opens the phone
 * dialer.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.SignInActivity;

import java.util.Objects;

import utils.AppUtils;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                // Each branch checks the activity for null first, so a null reference fails before
                // any intent is built.
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, ForgotPasswordActivity.class));
                break;
            }
            case 1: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(signInActivity);
                AppUtils.openSupport(signInActivity, "");
                break;
            }
            case 2: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(signInActivity);
                AppUtils.openSupportPage(signInActivity);
                break;
            }
            default: {
                Context context = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(context);
                // The tel: URI has no number, so the dialer opens with an empty field. ACTION_DIAL
                // needs no call permission.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                context.startActivity(intent);
            }
        }
    }

    /**
     * The kind is the second argument and stays fixed for the listener's life.
     */
    public ForgotPasswordClickListener(SignInActivity signInActivity, int kind) {
        this.kind = kind;
        this.activity = signInActivity;
    }
}
