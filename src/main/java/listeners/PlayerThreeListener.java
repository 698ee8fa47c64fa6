package listeners;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/**
 * Player choice "Three" of a live video (select_player_layout): opens the class in the live stream player on its download link (ExoLiveActivity)
 * and closes the choice dialog. kind is the dispatch number the click was given.
 */
public final class PlayerThreeListener implements View.OnClickListener {
    public final LiveVideoAdapter adapter;
    public final LiveVideoModel video;
    public final View closeView;
    public final int kind;

    public PlayerThreeListener(LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        this.adapter = adapter;
        this.video = video;
        this.closeView = closeView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(adapter.livePlayerIntent(ExoLiveActivity.class, video, video.getDownloadLink()));
        adapter.dialog.dismiss();
    }
}
