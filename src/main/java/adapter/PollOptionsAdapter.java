package adapter;

import com.tornevo.core.model.LivePollOptionModel;

import java.util.List;

import listeners.LivePollListener;

/**
 * The poll options of the live screen (ExoLiveActivity.onPollData), under the name that screen
 * uses: the live-class poll list of adapters.PollAdapter (selected -1: open and unvoted, a tap
 * votes; -2: closed without a vote; otherwise each row shows its share of total).
 */
public class PollOptionsAdapter extends adapters.PollAdapter {

    public PollOptionsAdapter(LivePollListener listener, List<LivePollOptionModel> options, long total, int selected) {
        super(listener, options, total, selected);
    }
}
