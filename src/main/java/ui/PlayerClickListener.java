package ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.tornevo.core.activity.WebViewPlayerActivity;

import app.ui.click.ActionClickListener;

/**
 * Clicks on the web player (WebViewPlayerActivity): 0 = fullscreen on/off (the screen turns and
 * onConfigurationChanged lays it out), 1 = the download icon, which downloads like the download
 * button.
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final WebViewPlayerActivity activity;
    public final int kind;

    public PlayerClickListener(WebViewPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.setRequestedOrientation(activity.isFullscreen
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
                ActionClickListener.downloadFromWebPlayer(activity, "1");
                break;
            default:
                break;
        }
    }
}
