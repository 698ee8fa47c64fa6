/*
 * Holds the player screen's buttons, layouts, time-left views and comments layout as public final
 * fields. The screen finds the views itself and passes them to the public constructor. Nothing
 * here inflates a layout or checks for a missing view.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import databinding.CommentsLayoutBinding;

/**
 * Player screen views built by the screen from its own layout.
 */
public final class ActivityBinding {

    /**
     * Private with no accessor in this class, so only the constructor touches it.
     */
    private final LinearLayout rootView;

    public final Button attemptQuiz;
    public final LinearLayout bottomLayout;
    public final ScrollView buttonsChat;
    public final CommentsLayoutBinding commentsLayout;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final RelativeLayout relativeLayout;
    public final Button send;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;

    /**
     * Stores each argument as given, so a null passed for a view stays null in its field.
     */
    public ActivityBinding(LinearLayout rootView, Button attemptQuiz, LinearLayout bottomLayout, ScrollView buttonsChat, EditText editText4, CommentsLayoutBinding commentsLayout, Button downloadButton, Button downloadButton2, RelativeLayout relativeLayout, Button send, TextView timeLeft, LinearLayout timeLeftLayout) {
        this.rootView = rootView;
        this.attemptQuiz = attemptQuiz;
        this.bottomLayout = bottomLayout;
        this.buttonsChat = buttonsChat;
        this.commentsLayout = commentsLayout;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.relativeLayout = relativeLayout;
        this.send = send;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
    }
}
