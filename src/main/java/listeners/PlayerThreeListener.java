package listeners;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/** Player choice "Three" of a live video: the live stream player on its download link (ExoLiveActivity). */
public final class PlayerThreeListener extends PlayerChoiceListener {

    public PlayerThreeListener(LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        super(ExoLiveActivity.class, video.getDownloadLink(), adapter, video, closeView, kind);
    }
}
