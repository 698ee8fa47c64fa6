/*
 * Binds the live player layout. inflate builds it without a parent and passes the root to bind,
 * which looks up the player controls, seek views, time and title views by id and wraps the
 * included chat, live quiz, quiz result and toolbar views in their own bindings. Lookup stops at
 * the first null and turns it into a NullPointerException naming that id. Only when every view is
 * found does the private constructor build the binding, so a returned binding never has a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class ActivityLivePlayer2Binding {

    /**
     * Typed as LinearLayout because bind casts the root to it; a layout with another root type
     * fails in bind with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Nested bindings rather than views: chat, liveQuiz, liveQuizResult and toolbar each wrap an
     * included layout and expose its children.
     */
    public final LiveChatBinding chat;
    public final RelativeLayout controller;
    public final TextView duration;
    public final TextView elapsed;
    public final ImageView exitFullscreen;
    public final ImageView fullscreen;
    public final LiveQuizBinding liveQuiz;
    public final LiveQuizResultBinding liveQuizResult;
    public final ImageView pause;
    public final ImageView play;
    public final RelativeLayout playerLayout;
    public final ImageView report;
    public final ImageView seekBack;
    public final SeekBar seekBar;
    public final ImageView seekFwd;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;
    public final TextView titleTv;
    public final ToolbarBinding toolbar;

    /**
     * Private, so bind is the only way in, and every argument reaching it has already passed a
     * null check.
     */
    private ActivityLivePlayer2Binding(LinearLayout rootView, LiveChatBinding chat, RelativeLayout controller, TextView duration, TextView elapsed, ImageView exitFullscreen, ImageView fullscreen, LiveQuizBinding liveQuiz, LiveQuizResultBinding liveQuizResult, ImageView pause, ImageView play, RelativeLayout playerLayout, ImageView report, ImageView seekBack, SeekBar seekBar, ImageView seekFwd, TextView timeLeft, LinearLayout timeLeftLayout, TextView titleTv, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.chat = chat;
        this.controller = controller;
        this.duration = duration;
        this.elapsed = elapsed;
        this.exitFullscreen = exitFullscreen;
        this.fullscreen = fullscreen;
        this.liveQuiz = liveQuiz;
        this.liveQuizResult = liveQuizResult;
        this.pause = pause;
        this.play = play;
        this.playerLayout = playerLayout;
        this.report = report;
        this.seekBack = seekBack;
        this.seekBar = seekBar;
        this.seekFwd = seekFwd;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout stored at construction, which is the root inflate produced or the
     * one passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent and no attach: the root's layout params are not resolved against a
     * container, and the caller must attach the root itself, for example through setContentView.
     */
    @NonNull
    public static ActivityLivePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_live_player2, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityLivePlayer2Binding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each break jumps past the return to the exception code below, with id
        // still holding the view that failed.
        missingId: {
            id = R.id.chat;
            View chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }
            // The chat view is checked for null first and only then bound, so LiveChatBinding.bind
            // never receives null; live_quiz, live_quiz_result and toolbar follow the same order.
            LiveChatBinding chat = LiveChatBinding.bind(chatView);
            id = R.id.controller;
            RelativeLayout controller = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (controller == null) {
                break missingId;
            }
            id = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.elapsed;
            TextView elapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (elapsed == null) {
                break missingId;
            }
            id = R.id.exit_fullscreen;
            ImageView exitFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exitFullscreen == null) {
                break missingId;
            }
            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }
            id = R.id.live_quiz;
            View liveQuizView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizView == null) {
                break missingId;
            }
            LiveQuizBinding liveQuiz = LiveQuizBinding.bind(liveQuizView);
            id = R.id.live_quiz_result;
            View liveQuizResultView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizResultView == null) {
                break missingId;
            }
            LiveQuizResultBinding liveQuizResult = LiveQuizResultBinding.bind(liveQuizResultView);
            id = R.id.pause;
            ImageView pause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }
            id = R.id.play;
            ImageView play = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }
            id = R.id.player_layout;
            RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            id = R.id.report;
            ImageView report = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }
            id = R.id.seek_back;
            ImageView seekBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (seekBack == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            // Example: a layout lacking seek_bar breaks here after seek_back succeeded, so
            // seek_fwd and the later views are never looked up.
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.seek_fwd;
            ImageView seekFwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (seekFwd == null) {
                break missingId;
            }
            id = R.id.time_left;
            TextView timeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) {
                break missingId;
            }
            id = R.id.time_left_layout;
            LinearLayout timeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeLeftLayout == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // The root cast happens only here, after all lookups, so a missing child is reported
            // before a wrong root type.
            return new ActivityLivePlayer2Binding((LinearLayout) rootView, chat, controller, duration, elapsed, exitFullscreen, fullscreen, liveQuiz, liveQuizResult, pause, play, playerLayout, report, seekBack, seekBar, seekFwd, timeLeft, timeLeftLayout, titleTv, toolbar);
        }
        // getResourceName returns the full name in package:type/entry form, so the seek_bar case
        // gives a message ending in id/seek_bar.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
