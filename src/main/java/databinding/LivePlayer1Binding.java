/*
 * Binds the live_player1 screen, whose video area is a framework WebView. The screen also has a
 * title, a time-left row, a report icon, bottom and main layouts, and four includes (chat, live
 * quiz, live quiz result and toolbar). inflate builds the layout with no parent and passes its
 * root to bind. bind looks up eleven ids in order and wraps each include as soon as it is found.
 * It then either returns a binding whose looked-up views are all non-null or throws naming the
 * first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;
import app.databinding.LiveChatBinding;
import app.databinding.LiveQuizBinding;
import app.databinding.LiveQuizResultBinding;
import app.databinding.ToolbarBinding;

public final class LivePlayer1Binding {

    private final LinearLayout rootView;

    public final LinearLayout bottomLayout;
    /**
     * Include bindings, each built during bind from the view found under the matching id rather
     * than looked up field by field.
     */
    public final LiveChatBinding chat;
    public final LiveQuizBinding liveQuiz;
    public final LiveQuizResultBinding liveQuizResult;
    public final LinearLayout mainLayout;
    public final ImageView report;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;
    public final TextView titleTv;
    public final ToolbarBinding toolbar;
    /**
     * Typed as android.webkit.WebView; bind's cast requires the view under youtube_player_view to
     * be one.
     */
    public final WebView youtubePlayerView;

    /**
     * Private and called only from bind once all eleven lookups succeed; the parameter order
     * matches the lookup order.
     */
    private LivePlayer1Binding(LinearLayout rootView, LinearLayout bottomLayout, LiveChatBinding chat, LiveQuizBinding liveQuiz, LiveQuizResultBinding liveQuizResult, LinearLayout mainLayout, ImageView report, TextView timeLeft, LinearLayout timeLeftLayout, TextView titleTv, ToolbarBinding toolbar, WebView youtubePlayerView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chat = chat;
        this.liveQuiz = liveQuiz;
        this.liveQuizResult = liveQuizResult;
        this.mainLayout = mainLayout;
        this.report = report;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePlayer1Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.live_player1, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static LivePlayer1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_layout;
            // Each plain lookup is cast straight to its field type, so a view with the right id
            // but another class throws ClassCastException rather than the missing-view message.
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.chat;
            // The chat view is wrapped by its own binding before the next lookup runs, so a
            // failure inside that nested bind comes before any later missing id is checked.
            View chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }
            LiveChatBinding chat = LiveChatBinding.bind(chatView);
            id = R.id.live_quiz;
            View liveQuizView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizView == null) {
                break missingId;
            }
            // live_quiz and then live_quiz_result are wrapped the same way, keeping the
            // alphabetical lookup order.
            LiveQuizBinding liveQuiz = LiveQuizBinding.bind(liveQuizView);
            id = R.id.live_quiz_result;
            View liveQuizResultView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizResultView == null) {
                break missingId;
            }
            LiveQuizResultBinding liveQuizResult = LiveQuizResultBinding.bind(liveQuizResultView);
            id = R.id.main_layout;
            LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.report;
            ImageView report = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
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
            // The shared toolbar include is the last nested binding; it is built only after the
            // nine lookups before it have passed.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.youtube_player_view;
            // The final lookup; the cast fails unless the layout declares a WebView, or a subclass
            // of it, under this id.
            WebView youtubePlayerView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout; this cast is the last check before the binding is
            // returned.
            return new LivePlayer1Binding((LinearLayout) rootView, bottomLayout, chat, liveQuiz, liveQuizResult, mainLayout, report, timeLeft, timeLeftLayout, titleTv, toolbar, youtubePlayerView);
        }
        // Example: a layout missing report fails after five lookups and three nested binds. id
        // then holds the report id, and its full resource name ends the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
