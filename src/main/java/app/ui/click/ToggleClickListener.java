package app.ui.click;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.new_atulya_academy.R;

/**
 * Click handler of the live player's toggles; x is the screen and w picks the action: 0 forward
 * 5 s, 1 full screen, 2 show or hide the poll's options.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public ToggleClickListener(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
        switch (this.w) {
            case 0: {
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.seekRelativeMillis(5000);
                }
                break;
            }
            case 1: {
                // Landscape with the player filling the screen on black; resetToPortraitLayout
                // (exit full screen) undoes each step.
                activity.isFullscreen = true;
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                activity.binding.controller.setBackground(activity.getResources().getDrawable(R.color.black));
                activity.binding.getRoot().setBackground(activity.getResources().getDrawable(R.color.black));
                activity.binding.elapsed.setTextColor(activity.getResources().getColor(R.color.white));
                activity.binding.duration.setTextColor(activity.getResources().getColor(R.color.white));
                activity.binding.playerLayout.getLayoutParams().height = -1;
                activity.binding.playerLayout.getLayoutParams().width = -1;
                activity.binding.playerLayout.requestLayout();
                activity.binding.fullscreen.setVisibility(View.GONE);
                activity.binding.exitFullscreen.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                togglePoll(activity);
                break;
            }
        }
    }

    /** The poll's options open or close; the arrow points up while they are open. */
    static void togglePoll(final LivePlayer2Activity activity) {
        final boolean open = activity.binding.chat.livePoll.pollList.getVisibility() == View.VISIBLE;
        activity.binding.chat.livePoll.pollList.setVisibility(open ? View.GONE : View.VISIBLE);
        activity.binding.chat.livePoll.pollToggle.animate().rotation(open ? 0 : 180);
    }
}
