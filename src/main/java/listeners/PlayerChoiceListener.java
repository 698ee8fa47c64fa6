package listeners;

import android.view.View;

import com.tornevo.core.model.LiveVideoModel;

import app.adapter.LiveVideoAdapter;

/**
 * A player choice of a live video (select_player_layout): opens the class in the chosen player
 * screen on the chosen link and closes the choice dialog. kind is the dispatch number the click was
 * given.
 */
public abstract class PlayerChoiceListener implements View.OnClickListener {
    public final LiveVideoAdapter adapter;
    public final LiveVideoModel video;
    public final View closeView;
    public final int kind;
    private final Class<?> player;
    private final String link;

    protected PlayerChoiceListener(Class<?> player, String link, LiveVideoAdapter adapter, LiveVideoModel video, View closeView, int kind) {
        this.player = player;
        this.link = link;
        this.adapter = adapter;
        this.video = video;
        this.closeView = closeView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(adapter.livePlayerIntent(player, video, link));
        adapter.dialog.dismiss();
    }
}
