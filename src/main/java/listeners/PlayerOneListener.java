package listeners;

import android.view.View;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/**
 * Player choice "One" of a live video (select_player_layout): opens the class in the embedded YouTube player with its chat (LivePlayer1Activity)
 * and closes the choice dialog. kind is the dispatch number the click was given.
 */
public final class PlayerOneListener implements View.OnClickListener {
    public final LiveVideoAdapter adapter;
    public final LiveVideoModel video;
    public final View closeView;
    public final int kind;

    public PlayerOneListener(LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        this.adapter = adapter;
        this.video = video;
        this.closeView = closeView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(adapter.livePlayerIntent(LivePlayer1Activity.class, video, video.getFileLink()));
        adapter.dialog.dismiss();
    }
}
