package listeners;

import android.view.View;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/** Player choice "Two" of a live video: the chromeless YouTube player with its own controls (LivePlayer2Activity). */
public final class PlayerTwoListener extends PlayerChoiceListener {

    public PlayerTwoListener(LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        super(LivePlayer2Activity.class, video.getFileLink(), adapter, video, closeView, kind);
    }
}
