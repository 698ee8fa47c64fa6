package ui;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

/**
 * Clicks on the live screen's views: 0 the poll question (shows or hides the options), 1 the chat
 * toggle (shows or hides the chat list), 2 the overlay chat's close button, 4 the special class
 * banner (opens its course).
 */
public final class LiveViewClickListener implements View.OnClickListener {
    private final ExoLiveActivity activity;
    private final int action;

    public LiveViewClickListener(ExoLiveActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.togglePoll();
                return;
            case 1:
                View chat = activity.binding.chatBinding.chatList;
                chat.setVisibility(chat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 2:
                activity.binding.overlayChatBinding.overlayLayout.setVisibility(View.GONE);
                return;
            case 4:
                activity.openSpecialCourse();
                return;
            default:
        }
    }
}
