/*
 * Handles four sign-in screen buttons chosen by kind: 0 runs the activity's sign-in handling, and
 * every other kind opens support.
 */
package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.SignInActivity;

import java.util.Objects;

import utils.AppUtils;

public final class SignInClickListener implements View.OnClickListener {

    public final int kind;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                // This branch has no null check, so a null activity fails on the call itself.
                signInActivity.handleSignInClick();
                break;
            }
            case 1: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(signInActivity);
                // If building the support message or the first open throws, support opens again
                // with an empty message and the error is printed, so the tap still reaches
                // support.
                try {
                    AppUtils.openSupport(signInActivity, AppUtils.getSupportMessage(signInActivity));
                } catch (Exception e) {
                    AppUtils.openSupport(signInActivity, "");
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(signInActivity);
                // Kind 2 and any other kind behave the same, opening support with an empty
                // message.
                AppUtils.openSupport(signInActivity, "");
                break;
            }
            default: {
                SignInActivity signInActivity = activity;
                int defaultIndex = SignInActivity.defaultIndex;
                Objects.requireNonNull(signInActivity);
                AppUtils.openSupport(signInActivity, "");
            }
        }
    }

    public SignInClickListener(SignInActivity signInActivity, int kind) {
        this.kind = kind;
        this.activity = signInActivity;
    }
}
