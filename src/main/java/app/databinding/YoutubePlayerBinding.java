package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Installment row (card) and the player screen's view.
 */
public final class YoutubePlayerBinding {

    public final CardView rootView;

    public final CardView cardView;
    public final ImageView leading;
    public final TextView no;
    public final TextView price;
    public final FrameLayout status;
    public final TextView title;
    public final YouTubePlayerView playerView;

    public YoutubePlayerBinding(CardView rootView, CardView cardView, ImageView leading, TextView no, TextView price, FrameLayout status, TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.leading = leading;
        this.no = no;
        this.price = price;
        this.status = status;
        this.title = title;
        this.playerView = null;
    }

    /** The YouTube player screen (YoutubePlayer2Activity): its card, title and player. */
    public YoutubePlayerBinding(CardView rootView, TextView title, YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.leading = null;
        this.no = null;
        this.price = null;
        this.status = null;
        this.title = title;
        this.playerView = playerView;
    }

    /** The player screen's share text, where its layout has one (ClickDispatcher case 8 taps it). */
    public TextView shareView;
}
