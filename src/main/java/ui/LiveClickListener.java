package ui;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

/**
 * Clicks on the live screen: 0 the poll toggle (shows or hides the poll options), 2 the report icon
 * (opens the report dialog), 4 "view details" of a special class (opens its course).
 */
public final class LiveClickListener implements View.OnClickListener {
    private final ExoLiveActivity activity;
    private final int action;

    public LiveClickListener(ExoLiveActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.togglePoll();
                return;
            case 2:
                activity.dialog.show();
                return;
            case 4:
                activity.openSpecialCourse();
                return;
            default:
        }
    }
}
