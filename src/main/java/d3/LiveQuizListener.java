package d3;

import com.tornevo.core.model.LiveQuizResponseModel;

/**
 * The live quiz of a class (LiveQuizViewModel.fetchLiveQuiz): the current quiz state, or none.
 * The screens take "no quiz" under their own names (LivePlayer1Activity onLiveQuizHidden,
 * LivePlayer2Activity onSeekCompleted, ExoLiveActivity onQuizHidden).
 */
public interface LiveQuizListener {
    default void onNoQuizFound() {
        onLiveQuizHidden();
        onSeekCompleted();
        onQuizHidden();
    }

    default void onQuizLoaded(LiveQuizResponseModel dataSnapshot1) {
        onLiveQuizResponse(dataSnapshot1);
    }

    void onLiveQuizResponse(LiveQuizResponseModel data);

    default void onLiveQuizHidden() {
    }

    default void onSeekCompleted() {
    }

    default void onQuizHidden() {
    }
}
