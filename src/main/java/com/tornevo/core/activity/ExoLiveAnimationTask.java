/*
 * Runs on a timer thread and each time it fires, posts work to the watermark view so that the
 * changes happen on the UI thread. That work restarts an endless fade-in and fade-out on the
 * watermark. It then moves the watermark to a position rule picked at random from the activity's
 * positionRules. The activity's binding, random and positionRules are shared state and must be set
 * before the timer first fires.
 */
package com.tornevo.core.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.util.TimerTask;

public final class ExoLiveAnimationTask extends TimerTask {
    public final ExoLiveActivity activity;

    public ExoLiveAnimationTask(final ExoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The inner TimerTask is used here only as a Runnable for post, which runs it on the
        // view's UI thread instead of the timer thread.
        this.activity.binding.watermarkLayout.watermark.post(new TimerTask() {
            @Override
            public final void run() {
                final AlphaAnimation animFadeInOut = new AlphaAnimation(0, 1);
                // A fresh LayoutParams object (-2 is WRAP_CONTENT) is made on each run, so the
                // rule from the previous run is dropped and only the newly picked rule applies.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                animFadeInOut.setDuration(5000);
                // The animation goes from alpha 0 to 1 over 5000 ms and then back from 1 to 0,
                // repeating with no end until clearAnimation is called on the next run.
                animFadeInOut.setRepeatMode(Animation.REVERSE);
                animFadeInOut.setRepeatCount(Animation.INFINITE);
                activity.binding.watermarkLayout.watermark.clearAnimation();
                activity.binding.watermarkLayout.watermark.startAnimation(animFadeInOut);
                // Move the view to a randomly chosen position rule
                layoutParams.addRule((Integer) activity.positionRules.get(activity.random.nextInt(activity.positionRules.size())));
                activity.binding.watermarkLayout.watermark.setLayoutParams(layoutParams);
            }
        });
    }
}
