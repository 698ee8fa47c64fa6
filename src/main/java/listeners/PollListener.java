package listeners;

import java.util.HashMap;

/**
 * The poll of a live class under the names LivePlayer1Activity gives it (onPollLoaded,
 * onPollVoted).
 */
public interface PollListener extends LivePollListener {
    void onPollLoaded(HashMap<String, Object> data);

    @Override
    void onPollVoted(long newCount, String option, int selected);

    @Override
    default void onPollData(HashMap<String, Object> map) {
        onPollLoaded(map);
    }
}
