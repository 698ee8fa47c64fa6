package ui;

import android.view.View;

import com.tornevo.core.activity.MainActivity;

/**
 * Home-shell click listener: 0 = the app-category selector in the toolbar, 1/2 = the fixed Telegram
 * and web icons (the link is the icon's tag), 3 = the pop-up's close button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public ViewClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
                activity.appViewModel.getAppCategories(activity);
                return;
            case 1:
            case 2:
                activity.openSocialLink(v);
                return;
            case 3:
                activity.popUpDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
