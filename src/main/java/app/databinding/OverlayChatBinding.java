/*
 * Keeps the views of an overlay, an ImageView, two RelativeLayouts, an EditText, a RecyclerView
 * and a Button, in final fields of a holder made only by bind. bind finds the six views by id in a
 * fixed order, throws naming the first that is missing, and otherwise casts the root to
 * RelativeLayout and hands everything to the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class OverlayChatBinding {

    private final RelativeLayout rootView;

    public final ImageView closeOverlay;
    public final RelativeLayout overlayCommentBoxLayout;
    public final EditText overlayEditText;
    public final RelativeLayout overlayLayout;
    public final RecyclerView overlayRecycler;
    public final Button overlaySendButton;

    /**
     * Private, so bind, which rejects any missing view first, is the only way to build one, and no
     * field of an instance is null.
     */
    private OverlayChatBinding(RelativeLayout rootView, ImageView closeOverlay, RelativeLayout overlayCommentBoxLayout, EditText overlayEditText, RelativeLayout overlayLayout, RecyclerView overlayRecycler, Button overlaySendButton) {
        this.rootView = rootView;
        this.closeOverlay = closeOverlay;
        this.overlayCommentBoxLayout = overlayCommentBoxLayout;
        this.overlayEditText = overlayEditText;
        this.overlayLayout = overlayLayout;
        this.overlayRecycler = overlayRecycler;
        this.overlaySendButton = overlaySendButton;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static OverlayChatBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw after it,
        // skipping the remaining lookups and the return.
        missingId: {
            id = R.id.close_overlay;
            ImageView closeOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeOverlay == null) {
                break missingId;
            }
            id = R.id.overlay_comment_box_layout;
            RelativeLayout overlayCommentBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayCommentBoxLayout == null) {
                break missingId;
            }
            id = R.id.overlay_edit_text;
            EditText overlayEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (overlayEditText == null) {
                break missingId;
            }
            id = R.id.overlay_layout;
            RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = R.id.overlay_recycler;
            // A view under overlay_recycler that is not an androidx RecyclerView makes this cast
            // throw ClassCastException, which is not caught.
            RecyclerView overlayRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (overlayRecycler == null) {
                break missingId;
            }
            id = R.id.overlay_send_button;
            Button overlaySendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (overlaySendButton == null) {
                break missingId;
            }
            // The root cast comes after all six lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new OverlayChatBinding((RelativeLayout) rootView, closeOverlay, overlayCommentBoxLayout, overlayEditText, overlayLayout, overlayRecycler, overlaySendButton);
        }
        // Example: with overlay_edit_text absent, id was last set to that id before the break, so
        // the message ends with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
