package ui;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.ExoLiveActivity;

import java.util.List;

/**
 * The chat mode spinner of the live screen ("Self Chat", "All Chat"): index 0 is self chat
 * (chatStatus "2"), any other all chat (chatStatus "1"); the chat is then reloaded.
 */
public final class ChatModeSelectListener implements MaterialSpinner.OnItemSelectedListener {
    private final ExoLiveActivity activity;
    private final List modes;
    private final int action;

    public ChatModeSelectListener(ExoLiveActivity activity, List modes, int action) {
        this.activity = activity;
        this.modes = modes;
        this.action = action;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        activity.chatStatus = position == 0 ? "2" : "1";
        activity.refreshChat();
    }
}
