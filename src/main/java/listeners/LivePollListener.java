package listeners;

import java.util.HashMap;

/**
 * The poll of a live class (FirebaseViewModel.getLiveClassPoll; null when there is none) and the
 * vote the poll list reports (implemented by ExoLiveActivity, LivePlayer2Activity). The vote
 * reaches LivePlayer2Activity as onPollVote and the other screens as onPollVoted.
 */
public interface LivePollListener {
    default void onPollUpdated(Object data) {
        onPollData((HashMap<String, Object>) data);
    }

    void onPollData(HashMap<String, Object> map);

    /** A vote: the option's new count, its key ("option_n") and its index. */
    default void onPollVote(long votes, String option, int selected) {
        onPollVoted(votes, option, selected);
    }

    default void onPollVoted(long newCount, String option, int selected) {
    }
}
