package ui;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

/**
 * Buttons of the live screen: 0 the track selection icon (quality choice of the running stream),
 * 2 the chat action button (opens the overlay chat over the player), 4 the quiz result heading
 * (closes the result).
 */
public final class LiveButtonClickListener implements View.OnClickListener {
    private final ExoLiveActivity activity;
    private final int action;

    public LiveButtonClickListener(ExoLiveActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.binding.qualitySpinner.performClick();
                return;
            case 2:
                activity.binding.overlayChatBinding.overlayLayout.setVisibility(View.VISIBLE);
                return;
            case 4:
                activity.binding.liveQuizResultBinding.constraintRoot.setVisibility(View.GONE);
                return;
            default:
        }
    }
}
