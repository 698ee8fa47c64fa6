package com.tornevo.core.activity;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.TimerTask;

/**
 * Every run moves the phone-number watermark of StreamingActivity to one of the RelativeLayout
 * rules kept in positionOptions (9..15: parent left/top/right/bottom, centre, centre
 * horizontal/vertical), picked at random.
 */
public final class PlaybackTimerTask extends TimerTask {

    public final StreamingActivity activity;

    public PlaybackTimerTask(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (activity.positionOptions.isEmpty()) {
                return;
            }
            int rule = (Integer) activity.positionOptions.get(activity.random.nextInt(activity.positionOptions.size()));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(rule);
            activity.binding.watermarkLayout.textView.setLayoutParams(params);
        });
    }
}
