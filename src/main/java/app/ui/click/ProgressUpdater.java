package app.ui.click;

import com.google.android.youtube.player.internal.k_2;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

/**
 * Once a second while the YouTube player plays: moves the seek bar to the current second and shows
 * the elapsed time, then queues itself again on the screen's handler.
 */
public final class ProgressUpdater implements Runnable {

    public final CoreYoutubePlayer2Activity activity;

    public ProgressUpdater(CoreYoutubePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoreYoutubePlayer2Activity a = activity;
        if (a.youTubePlayer != null) {
            int elapsed = ((k_2) a.youTubePlayer).a() / 1000;
            a.seekBar.setProgress(elapsed);
            String hours = a.hours;
            String minutes = a.minutes;
            String seconds = a.seconds;
            a.formatDuration(elapsed);
            if (!hours.equals("0")) {
                a.elapsedTv.setText(String.format("%s:%s:%s", a.hours, a.minutes, a.seconds));
            } else {
                a.elapsedTv.setText(String.format("%s:%s", a.minutes, a.seconds));
            }
            // The duration fields keep the video's length for later reads.
            a.hours = hours;
            a.minutes = minutes;
            a.seconds = seconds;
        }
        a.handler.postDelayed(this, 1000);
    }
}
