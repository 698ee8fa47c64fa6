package app.ui.click;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.ServerValue;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.new_atulya_academy.R;

/**
 * Click handler of the live player's controls; x is the screen and w picks the action: 0 send the
 * chat message, 1 pause, 2 hide the chat.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public PlaybackClickListener(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
        switch (this.w) {
            case 0: {
                // The comment goes to the video's live chat. In self chat ("2") the live listener is
                // off, so the comment is also added to the list shown here.
                final String comment = activity.binding.chat.commentBox.getText().toString().trim();
                if (comment.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (activity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    break;
                }
                final LiveChatModel model = new LiveChatModel(activity.loginManager.getUserId(), activity.loginManager.getUserName(), comment, ServerValue.TIMESTAMP);
                activity.firebaseViewModel.sendLiveComment(model, activity.videoId);
                activity.binding.chat.commentBox.setText("");
                if (activity.chatStatus.equals("2")) {
                    model.setPostedAt(System.currentTimeMillis());
                    activity.pinnedMessages.add(model);
                    activity.updateComments(activity.pinnedMessages);
                }
                break;
            }
            case 1: {
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.pause();
                }
                activity.binding.pause.setVisibility(View.GONE);
                activity.binding.play.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                activity.onFullscreen(false);
                break;
            }
        }
    }
}
