/*
 * Binds the live player screen: a PlayerView inside a player layout, fullscreen and exit buttons,
 * a quality spinner, track and report icons, course and video titles, a go-live indicator, and six
 * includes (chat, live quiz, quiz result, overlay chat, toolbar and watermark). inflate builds
 * exo_live with no parent and passes its root to bind. bind looks up twenty-five ids in
 * alphabetical order and binds each include as soon as its view is found. It then either returns a
 * binding with every looked-up view non-null or throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.new_atulya_academy.R;
import app.databinding.DialogMaxTestAttemptBinding;
import app.databinding.LiveChatBinding;
import app.databinding.LiveQuizBinding;
import app.databinding.LiveQuizResultBinding;
import app.databinding.OverlayChatBinding;
import app.databinding.ToolbarBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ExoLiveBinding {

    private final LinearLayout rootView;

    /**
     * Built by LiveChatBinding.bind from the view found under the chat id, not looked up field by
     * field here.
     */
    public final LiveChatBinding chatBinding;
    /**
     * bind casts course_image to this library class, so the layout must declare a CircleImageView
     * there.
     */
    public final CircleImageView courseImage;
    public final TextView courseTitle;
    public final ImageView exitFullscreenButton;
    public final ImageView fullscreenButton;
    public final LinearLayout fullscreenContainer;
    public final ImageView goLiveDot;
    public final LinearLayout goLiveLayout;
    public final TextView goLiveText;
    public final LinearLayout liveLayout;
    public final LiveQuizBinding liveQuizBinding;
    public final LiveQuizResultBinding liveQuizResultBinding;
    public final TextView liveText;
    public final OverlayChatBinding overlayChatBinding;
    public final RelativeLayout playerLayout;
    /**
     * bind casts player_view to this PlayerView type, so the layout must declare that class or a
     * subclass of it.
     */
    public final PlayerView playerView;
    /**
     * A MaterialSpinner rather than the framework Spinner; bind's cast requires the layout to use
     * exactly this type.
     */
    public final MaterialSpinner qualitySpinner;
    public final ImageView reportIcon;
    public final ImageView selectTracks;
    public final RelativeLayout specialClassContainer;
    public final TextView titleText;
    public final ToolbarBinding toolbarBinding;
    public final TextView videoTitle;
    public final Button viewDetails;
    /**
     * The same object as watermarkLayout, since the constructor assigns both fields from one
     * argument.
     */
    public final DialogMaxTestAttemptBinding watermarkBinding;

    /**
     * Private and called only from bind after all twenty-five lookups succeed. Parameters run in
     * the same order as bind's lookups, so adding a view means inserting it at the same place in
     * both.
     */
    private ExoLiveBinding(LinearLayout rootView, LiveChatBinding chatBinding, CircleImageView courseImage, TextView courseTitle, ImageView exitFullscreenButton, ImageView fullscreenButton, LinearLayout fullscreenContainer, ImageView goLiveDot, LinearLayout goLiveLayout, TextView goLiveText, LinearLayout liveLayout, LiveQuizBinding liveQuizBinding, LiveQuizResultBinding liveQuizResultBinding, TextView liveText, OverlayChatBinding overlayChatBinding, RelativeLayout playerLayout, PlayerView playerView, MaterialSpinner qualitySpinner, ImageView reportIcon, ImageView selectTracks, RelativeLayout specialClassContainer, TextView titleText, ToolbarBinding toolbarBinding, TextView videoTitle, Button viewDetails, DialogMaxTestAttemptBinding watermarkBinding) {
        this.rootView = rootView;
        this.chatBinding = chatBinding;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.exitFullscreenButton = exitFullscreenButton;
        this.fullscreenButton = fullscreenButton;
        this.fullscreenContainer = fullscreenContainer;
        this.goLiveDot = goLiveDot;
        this.goLiveLayout = goLiveLayout;
        this.goLiveText = goLiveText;
        this.liveLayout = liveLayout;
        this.liveQuizBinding = liveQuizBinding;
        this.liveQuizResultBinding = liveQuizResultBinding;
        this.liveText = liveText;
        this.overlayChatBinding = overlayChatBinding;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.qualitySpinner = qualitySpinner;
        this.reportIcon = reportIcon;
        this.selectTracks = selectTracks;
        this.specialClassContainer = specialClassContainer;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.videoTitle = videoTitle;
        this.viewDetails = viewDetails;
        this.watermarkBinding = watermarkBinding;
        // Both watermark fields are final and receive the same argument, so on any instance they
        // refer to one binding.
        this.watermarkLayout = watermarkBinding;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.exo_live, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ExoLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chat;
            // The chat include is first found as a plain View and then wrapped by its own binding.
            // That nested bind runs before the next lookup, so a failure inside it surfaces before
            // any later missing id is checked.
            View chatBindingView = ViewBindings.findChildViewById(rootView, id);
            if (chatBindingView == null) {
                break missingId;
            }
            LiveChatBinding chatBinding = LiveChatBinding.bind(chatBindingView);
            id = R.id.course_image;
            // Each plain lookup is cast straight to its field type, so a view with the right id
            // but another class throws ClassCastException here instead of the missing-view
            // message.
            CircleImageView courseImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }
            id = R.id.course_title;
            TextView courseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }
            id = R.id.exit_fullscreen_button;
            ImageView exitFullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exitFullscreenButton == null) {
                break missingId;
            }
            id = R.id.fullscreen_button;
            ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }
            id = R.id.fullscreen_container;
            LinearLayout fullscreenContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContainer == null) {
                break missingId;
            }
            id = R.id.go_live_dot;
            ImageView goLiveDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goLiveDot == null) {
                break missingId;
            }
            id = R.id.go_live_layout;
            LinearLayout goLiveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (goLiveLayout == null) {
                break missingId;
            }
            id = R.id.go_live_text;
            TextView goLiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goLiveText == null) {
                break missingId;
            }
            id = R.id.live_layout;
            LinearLayout liveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }
            id = R.id.live_quiz;
            // live_quiz, and live_quiz_result just after it, each become a nested binding the same
            // way chat does, in lookup order.
            View liveQuizBindingView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizBindingView == null) {
                break missingId;
            }
            LiveQuizBinding liveQuizBinding = LiveQuizBinding.bind(liveQuizBindingView);
            id = R.id.live_quiz_result;
            View liveQuizResultBindingView = ViewBindings.findChildViewById(rootView, id);
            if (liveQuizResultBindingView == null) {
                break missingId;
            }
            LiveQuizResultBinding liveQuizResultBinding = LiveQuizResultBinding.bind(liveQuizResultBindingView);
            id = R.id.live_text;
            TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }
            id = R.id.overlay_chat;
            // overlay_chat is the fourth nested binding; like the others, it must exist before the
            // lookups after it are reached.
            View overlayChatBindingView = ViewBindings.findChildViewById(rootView, id);
            if (overlayChatBindingView == null) {
                break missingId;
            }
            OverlayChatBinding overlayChatBinding = OverlayChatBinding.bind(overlayChatBindingView);
            id = R.id.player_layout;
            RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            id = R.id.player_view;
            // The video surface; bind fails here unless the player_view id holds the PlayerView
            // class imported above.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.quality_spinner;
            // The quality selector is required even though its content is set elsewhere; a layout
            // without it cannot be bound at all.
            MaterialSpinner qualitySpinner = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
            if (qualitySpinner == null) {
                break missingId;
            }
            id = R.id.report_icon;
            ImageView reportIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }
            id = R.id.select_tracks;
            ImageView selectTracks = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectTracks == null) {
                break missingId;
            }
            id = R.id.special_class_container;
            RelativeLayout specialClassContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (specialClassContainer == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar include uses the shared ToolbarBinding, the same type the other toolbar
            // screens in this package hold.
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.video_title;
            TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }
            id = R.id.view_details;
            Button viewDetails = (Button) ViewBindings.findChildViewById(rootView, id);
            if (viewDetails == null) {
                break missingId;
            }
            id = R.id.watermark;
            // The watermark include is bound through DialogMaxTestAttemptBinding, so that class's
            // bind decides what the included view must contain.
            View watermarkBindingView = ViewBindings.findChildViewById(rootView, id);
            if (watermarkBindingView == null) {
                break missingId;
            }
            DialogMaxTestAttemptBinding watermarkBinding = DialogMaxTestAttemptBinding.bind(watermarkBindingView);
            // Reached only when no lookup broke out of the block; the root cast to LinearLayout is
            // the last check made.
            return new ExoLiveBinding((LinearLayout) rootView, chatBinding, courseImage, courseTitle, exitFullscreenButton, fullscreenButton, fullscreenContainer, goLiveDot, goLiveLayout, goLiveText, liveLayout, liveQuizBinding, liveQuizResultBinding, liveText, overlayChatBinding, playerLayout, playerView, qualitySpinner, reportIcon, selectTracks, specialClassContainer, titleText, toolbarBinding, videoTitle, viewDetails, watermarkBinding);
        }
        // Example: if the layout lacks select_tracks, eighteen lookups and four nested binds have
        // already succeeded. id then holds the select_tracks id, and its full resource name ends
        // the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The watermark include, as ExoLiveAnimationTask names it (same binding as watermarkBinding). */
    public final DialogMaxTestAttemptBinding watermarkLayout;
}
