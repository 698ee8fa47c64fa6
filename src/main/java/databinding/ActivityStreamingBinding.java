/*
 * Holds the views of a streaming screen, which the caller passes in through the public
 * constructor: the player and quality picker, the course header, the download, quiz and web
 * buttons, a comment box with send, a time-left row, and nested comment, toolbar and watermark
 * bindings. Nothing is looked up or validated; a null argument is simply stored.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import app.databinding.DialogMaxTestAttemptBinding;
import app.databinding.ToolbarBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStreamingBinding {

    private final LinearLayout rootView;

    public final Button attemptQuiz;
    public final RelativeLayout bottomLayout;
    public final LinearLayout commentsBottomLayout;
    /**
     * CommentsLayoutBinding and ToolbarBinding arrive already built, and their inner views are
     * reached through them.
     */
    public final CommentsLayoutBinding commentsLayout;
    public final CircleImageView courseImage;
    public final TextView courseTitle;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final LinearLayout downloadLayout;
    public final TextView name;
    public final MaterialSpinner qualitySelection;
    public final Button send;
    public final RelativeLayout specialClassContainer;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;
    public final ToolbarBinding toolbar;
    public final RelativeLayout videoLayout;
    public final PlayerView videoView;
    public final Button viewDetails;
    public final Button viewWeb;
    /**
     * Declared as WatermarkBinding, although the constructor receives a
     * DialogMaxTestAttemptBinding; the constructor makes the conversion.
     */
    public final WatermarkBinding watermarkLayout;
    public final EditText commentBox;

    /**
     * Parameter order differs from field order: the third argument, editText3, is the comment box,
     * and the last one is a DialogMaxTestAttemptBinding, not a WatermarkBinding.
     */
    public ActivityStreamingBinding(LinearLayout rootView, Button attemptQuiz, RelativeLayout bottomLayout, EditText editText3, LinearLayout commentsBottomLayout, CommentsLayoutBinding commentsLayout, CircleImageView courseImage, TextView courseTitle, Button downloadButton, Button downloadButton2, LinearLayout downloadLayout, TextView name, MaterialSpinner qualitySelection, Button send, RelativeLayout specialClassContainer, TextView timeLeft, LinearLayout timeLeftLayout, ToolbarBinding toolbar, RelativeLayout videoLayout, PlayerView videoView, Button viewDetails, Button viewWeb, DialogMaxTestAttemptBinding watermarkLayout) {
        this.rootView = rootView;
        this.attemptQuiz = attemptQuiz;
        this.bottomLayout = bottomLayout;
        this.commentsBottomLayout = commentsBottomLayout;
        this.commentsLayout = commentsLayout;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.downloadLayout = downloadLayout;
        this.name = name;
        this.qualitySelection = qualitySelection;
        this.send = send;
        this.specialClassContainer = specialClassContainer;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbar = toolbar;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        this.viewDetails = viewDetails;
        this.viewWeb = viewWeb;
        // Reads the root view out of the passed DialogMaxTestAttemptBinding and binds it again
        // with WatermarkBinding.bind, so the caller's binding object is not kept; a null argument
        // throws NullPointerException here.
        this.watermarkLayout = WatermarkBinding.bind(watermarkLayout.rootView);
        this.commentBox = editText3;
    }
}
