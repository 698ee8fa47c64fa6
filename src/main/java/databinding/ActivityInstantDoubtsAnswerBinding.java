/*
 * Binds activity_instant_doubts_answer: inflate builds the layout, and bind finds seven required
 * views in this order: a chapter text, a container, a MaterialSpinner, subject and title texts,
 * the toolbar and an ExoPlayer PlayerView. Any missing id stops the lookup with a
 * NullPointerException before the private constructor runs. exoPlayerView and videoView hold the
 * same player object, so code under either name controls one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.new_atulya_academy.R;
import app.databinding.ToolbarBinding;

public final class ActivityInstantDoubtsAnswerBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView, exposed so callers read the root as a field without a getter.
     */
    public final LinearLayout root;

    public final TextView chapter;
    public final LinearLayout linearLayout;
    public final MaterialSpinner spinner;
    public final TextView subject;
    public final TextView title;
    public final ToolbarBinding toolbar;
    public final PlayerView videoView;
    /** The answer's player view (video_view), as the fullscreen toggle names it. */
    public final PlayerView exoPlayerView;

    /**
     * Private, so instances come only from bind or inflate, which reach this constructor only
     * after every lookup has returned a view.
     */
    private ActivityInstantDoubtsAnswerBinding(LinearLayout rootView, TextView chapter, LinearLayout linearLayout, MaterialSpinner spinner, TextView subject, TextView title, ToolbarBinding toolbar, PlayerView videoView) {
        this.rootView = rootView;
        this.root = rootView;
        this.chapter = chapter;
        this.linearLayout = linearLayout;
        this.spinner = spinner;
        this.subject = subject;
        this.title = title;
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.exoPlayerView = videoView;
    }

    @NonNull
    public static ActivityInstantDoubtsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached, and the caller adds
        // it, for example with setContentView(binding.root).
        return bind(inflater.inflate(R.layout.activity_instant_doubts_answer, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityInstantDoubtsAnswerBinding bind(@NonNull View rootView) {
        // Starts unassigned; each step sets it before its lookup, so it always holds a real id
        // when the block breaks.
        int id;
        missingId: {
            id = R.id.chapter;
            TextView chapter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapter == null) {
                break missingId;
            }
            id = R.id.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.spinner;
            MaterialSpinner spinner = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.subject;
            TextView subject = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Fetched as a plain View and wrapped by ToolbarBinding.bind, which runs before
            // video_view is checked.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // Checked last: a layout that has every view except video_view fails here, and the
            // message names video_view.
            id = R.id.video_view;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the layout's root is not a
            // LinearLayout.
            return new ActivityInstantDoubtsAnswerBinding((LinearLayout) rootView, chapter, linearLayout, spinner, subject, title, toolbar, videoView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
