/*
 * Binds activity_video_doubt_player: inflate builds the layout without a parent, and bind requires
 * five views: a fullscreen ImageView, a player RelativeLayout, a rate Button, the toolbar and a
 * WebViewPlayerView. It throws a NullPointerException that names the first one absent. The root is
 * exposed as the public field root rather than through a getter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.new_atulya_academy.R;
import app.databinding.ToolbarBinding;

public final class ActivityVideoDoubtPlayerBinding {

    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, assigned from the single constructor argument.
     */
    public final LinearLayout root;

    public final ImageView fullscreen;
    public final RelativeLayout playerLayout;
    public final Button rate;
    public final ToolbarBinding toolbarBinding;
    /**
     * bind casts this view to WebViewPlayerView, so a plain WebView under this id fails with
     * ClassCastException.
     */
    public final WebViewPlayerView webviewPlayerView;

    private ActivityVideoDoubtPlayerBinding(LinearLayout rootView, ImageView fullscreen, RelativeLayout playerLayout, Button rate, ToolbarBinding toolbarBinding, WebViewPlayerView webviewPlayerView) {
        this.rootView = rootView;
        this.root = rootView;
        this.fullscreen = fullscreen;
        this.playerLayout = playerLayout;
        this.rate = rate;
        this.toolbarBinding = toolbarBinding;
        this.webviewPlayerView = webviewPlayerView;
    }

    @NonNull
    public static ActivityVideoDoubtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach root itself, for example with
        // setContentView(binding.root).
        return bind(inflater.inflate(R.layout.activity_video_doubt_player, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityVideoDoubtPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is fullscreen, player_layout, rate, toolbar, webview_player_view. If only rate
            // is missing, the first two pass and the message names rate.
            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }
            id = R.id.player_layout;
            RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            id = R.id.rate;
            Button rate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // The toolbar binding is built before webview_player_view is checked, so a missing
            // player still throws after ToolbarBinding.bind has already run.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.webview_player_view;
            WebViewPlayerView webviewPlayerView = (WebViewPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (webviewPlayerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityVideoDoubtPlayerBinding((LinearLayout) rootView, fullscreen, playerLayout, rate, toolbarBinding, webviewPlayerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
