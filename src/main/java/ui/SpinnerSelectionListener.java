package ui;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.StreamingActivity;

import java.util.List;

/**
 * Speed spinner of the recorded-video screen (kind 3): the chosen entry ("1.5x") of the same list
 * the spinner shows becomes the player's speed.
 */
public final class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener<Object> {

    public final StreamingActivity activity;
    public final List<String> speeds;
    public final int kind;

    public SpinnerSelectionListener(StreamingActivity activity, List<String> speeds, int kind) {
        this.activity = activity;
        this.speeds = speeds;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        if (activity.player == null) {
            return;
        }
        float speed = Float.parseFloat(speeds.get(position).replace("x", ""));
        activity.player.setPlaybackParameters(new PlaybackParameters(speed));
    }
}
