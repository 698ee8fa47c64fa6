/*
 * Binds activity_video_download. inflate builds the layout without a parent, and bind finds ten
 * required views: the quiz, download and send buttons, the layout containers, the name text, a
 * nested comments binding and the comment input. It fails with a NullPointerException that names
 * the first missing id. The constructor takes nine of these views; bind sets commentInput on the
 * new object before returning it, so every binding that bind returns has all ten.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class ActivityVideoDownloadBinding {

    /**
     * Private; getRoot is the only way to reach it.
     */
    private final LinearLayout rootView;

    public final Button attemptQuiz;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonsChat;
    /**
     * A nested binding that CommentsLayoutBinding.bind makes from the comments_layout view, so its
     * inner views come through that class.
     */
    public final CommentsLayoutBinding commentsLayout;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final LinearLayout downloadLayout;
    public final TextView name;
    public final Button send;

    /**
     * There is no comment-input parameter: bind fills in commentInput after this constructor runs.
     */
    private ActivityVideoDownloadBinding(LinearLayout rootView, Button attemptQuiz, LinearLayout bottomLayout, LinearLayout buttonsChat, CommentsLayoutBinding commentsLayout, Button downloadButton, Button downloadButton2, LinearLayout downloadLayout, TextView name, Button send) {
        this.rootView = rootView;
        this.attemptQuiz = attemptQuiz;
        this.bottomLayout = bottomLayout;
        this.buttonsChat = buttonsChat;
        this.commentsLayout = commentsLayout;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.downloadLayout = downloadLayout;
        this.name = name;
        this.send = send;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root comes back detached for the caller to
        // attach.
        return bind(inflater.inflate(R.layout.activity_video_download, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityVideoDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first nine lookups run in alphabetical order from attempt_quiz to send, with
            // comment_input last. If both send and comment_input are absent, the message names
            // send.
            id = R.id.attempt_quiz;
            Button attemptQuiz = (Button) ViewBindings.findChildViewById(rootView, id);
            if (attemptQuiz == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.buttons_chat;
            LinearLayout buttonsChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsChat == null) {
                break missingId;
            }
            id = R.id.comments_layout;
            View commentsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (commentsLayoutView == null) {
                break missingId;
            }
            // Wrapped as soon as it is found, before download_button is checked; if a later view
            // is missing, this nested binding is dropped along with the exception.
            CommentsLayoutBinding commentsLayout = CommentsLayoutBinding.bind(commentsLayoutView);
            id = R.id.download_button;
            Button downloadButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.download_button2;
            Button downloadButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (downloadButton2 == null) {
                break missingId;
            }
            id = R.id.download_layout;
            LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.send;
            Button send = (Button) ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }
            // Looked up after all nine constructor views; its absence still fails the whole bind,
            // even though the field is not final.
            id = R.id.comment_input;
            EditText commentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }
            // The cast throws ClassCastException for a root that is not a LinearLayout.
            ActivityVideoDownloadBinding binding = new ActivityVideoDownloadBinding((LinearLayout) rootView, attemptQuiz, bottomLayout, buttonsChat, commentsLayout, downloadButton, downloadButton2, downloadLayout, name, send);
            // Set before the return, so callers of bind never see commentInput null. Because the
            // constructor is private, no code outside this class can create a binding that skips
            // this step.
            binding.commentInput = commentInput;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The comment text box next to send. */
    public EditText commentInput;
}
