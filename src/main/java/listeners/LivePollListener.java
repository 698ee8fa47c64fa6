package listeners;

import java.util.HashMap;

/**
 * The poll of a live class (FirebaseViewModel.getLiveClassPoll; null when there is none) and the
 * vote the poll list reports (implemented by ExoLiveActivity, LivePlayer2Activity).
 */
public interface LivePollListener {
    default void onPollUpdated(Object data) {
        onPollData((HashMap<String, Object>) data);
    }

    void onPollData(HashMap<String, Object> map);

    /** A vote: the option's new count, its key ("option_n") and its index. */
    void onPollVote(long votes, String option, int selected);
}
