package listeners;

import android.view.View;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/** Player choice "One" of a live video: the embedded YouTube player with its chat (LivePlayer1Activity). */
public final class PlayerOneListener extends PlayerChoiceListener {

    public PlayerOneListener(LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        super(LivePlayer1Activity.class, video.getFileLink(), adapter, video, closeView, kind);
    }
}
