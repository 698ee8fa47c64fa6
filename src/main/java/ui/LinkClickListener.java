package ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.MainActivity;

/**
 * Home-shell click listener: 0/1 = the fixed YouTube and WhatsApp icons (the link is the icon's
 * tag), 2 = the change-password prompt's button.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public LinkClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
            case 1:
                activity.openSocialLink(v);
                return;
            case 2:
                activity.cardDialog.dismiss();
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                return;
            default:
                return;
        }
    }
}
