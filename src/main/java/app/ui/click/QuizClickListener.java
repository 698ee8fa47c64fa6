package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * Click handler of the live player; x is the screen and w picks the action: 0 play, 1 show or
 * hide the chat, 2 close the live quiz's result (the class is over, the screen closes).
 */
public final class QuizClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public QuizClickListener(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
        switch (this.w) {
            case 0: {
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.play();
                }
                activity.binding.play.setVisibility(View.GONE);
                activity.binding.pause.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                final boolean shown = activity.binding.chat.chatLayout.getVisibility() == View.VISIBLE;
                activity.onFullscreen(!shown);
                break;
            }
            case 2: {
                activity.finish();
                break;
            }
        }
    }
}
