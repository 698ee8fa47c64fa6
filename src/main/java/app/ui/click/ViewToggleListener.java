/*
 * One click handler serves two controls of the course player screen, picked by the selector fixed
 * at construction, and in both cases target is cast to SliderCourseActivity. Entering fullscreen
 * is done here, but leaving it is handed to the activity's exitFullscreen. The activity's
 * isFullscreen flag is read by both paths, and this class only ever sets it to true. Any other
 * selector does nothing.
 */
package app.ui.click;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.new_atulya_academy.R;

/**
 * Toggles on SliderCourseActivity. selector 0: the player's fullscreen icon (landscape, system UI
 * hidden, player filling the screen; again to come back through exitFullscreen); 2: the coupon
 * line of the payment sheet shows or hides the coupon entry.
 */
public final class ViewToggleListener implements View.OnClickListener {

    /**
     * Typed Object. With selector 0 or 2 it must be a SliderCourseActivity, or the cast throws
     * ClassCastException on click.
     */
    public final Object target;
    public final int selector;

    public ViewToggleListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                // When already fullscreen, the whole restore is left to exitFullscreen.
                if (activity.isFullscreen) {
                    activity.exitFullscreen();
                    return;
                }
                // The icon is swapped first, so the same button shows the exit drawable while
                // fullscreen.
                activity.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exo_controls_fullscreen_exit));
                // The action bar can be absent, hence the null check before hiding it.
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
                // IMMERSIVE_STICKY lets a swipe show the bars briefly; they then hide again on
                // their own.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // FIT keeps the video's aspect ratio inside the enlarged view, leaving bars at the
                // sides or top.
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                // The cast needs the player to sit in a RelativeLayout, otherwise it throws
                // ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.playerView.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                activity.playerView.setLayoutParams(layoutParams);
                // The parent's existing params are changed in place, so requestLayout is needed
                // for the new height to apply.
                activity.playerLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                activity.playerLayout.requestLayout();
                // Set last, so the next click goes to exitFullscreen.
                activity.isFullscreen = true;
                return;
            }
            case 2: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                View couponLayout = activity.paymentSheetBinding.couponLayout;
                // Only VISIBLE counts as shown, so an INVISIBLE layout becomes VISIBLE.
                couponLayout.setVisibility(couponLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }
}
