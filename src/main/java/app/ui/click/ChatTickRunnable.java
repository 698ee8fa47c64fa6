package app.ui.click;

import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * The once-a-second tick of the YouTube live player (LivePlayer2Activity): moves the seek bar and
 * the elapsed time to the player's position and posts itself again on the screen's handler, which
 * removes it when the screen goes.
 */
public final class ChatTickRunnable implements Runnable {
    public final LivePlayer2Activity activity;

    public ChatTickRunnable(LivePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.youTubePlayer != null) {
            int seconds = activity.youTubePlayer.getCurrentTimeMillis() / 1000;
            activity.binding.seekBar.setProgress(seconds);
            activity.formatDuration(seconds);
            activity.binding.elapsed.setText(!activity.hours.equals("0")
                    ? String.format("%s:%s:%s", activity.hours, activity.minutes, activity.seconds)
                    : String.format("%s:%s", activity.minutes, activity.seconds));
        }
        activity.handler.postDelayed(this, 1000L);
    }
}
