package handlers;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.StreamingActivity;

/**
 * Quality spinner of the recorded-video screen (kind 6): "Low Quality" plays url, "High Quality"
 * plays secondaryUrl, from the position reached so far.
 */
public final class QualitySelectionListener implements MaterialSpinner.OnItemSelectedListener<Object> {

    public final StreamingActivity activity;
    public final int kind;

    public QualitySelectionListener(StreamingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        long reachedPosition = activity.player != null ? activity.player.getCurrentPosition() : 0;
        if ("High Quality".equals(String.valueOf(item))) {
            activity.startPlayer(activity.secondaryUrl);
        } else {
            activity.startPlayer(activity.url);
        }
        if (reachedPosition > 0) {
            activity.player.seekTo(reachedPosition);
        }
    }
}
