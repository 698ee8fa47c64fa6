package d3;

import com.tornevo.core.model.LiveQuizResponseModel;

/**
 * Callbacks of the screens (implemented by ExoLiveActivity, LivePlayer1Activity, LivePlayer2Activity).
 */
public interface LiveQuizListener {
    void onNoQuizFound();

    void onQuizLoaded(LiveQuizResponseModel dataSnapshot1);
}
