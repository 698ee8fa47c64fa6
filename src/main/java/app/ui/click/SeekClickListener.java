package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.ServerValue;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * Click handler of two players; x is the screen and w picks the action. The same ids mean
 * different controls on each screen, told apart by the screen's type:
 * LivePlayer2Activity 0 back 5 s, 1 exit full screen, 2 the poll's question (opens or closes its
 * options); CoreYoutubePlayer2Activity 0 send a comment, 1 attempt the video's quiz, 2 back 5 s.
 */
public final class SeekClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public SeekClickListener(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        if (this.x instanceof CoreYoutubePlayer2Activity) {
            onRecordedPlayerClick((CoreYoutubePlayer2Activity) this.x);
            return;
        }
        final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
        switch (this.w) {
            case 0: {
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.seekRelativeMillis(-5000);
                }
                break;
            }
            case 1: {
                activity.isFullscreen = false;
                activity.resetToPortraitLayout();
                activity.binding.playerLayout.requestLayout();
                break;
            }
            case 2: {
                ToggleClickListener.togglePoll(activity);
                break;
            }
        }
    }

    private void onRecordedPlayerClick(final CoreYoutubePlayer2Activity activity) {
        switch (this.w) {
            case 0: {
                // The comment is stored under the video's record key; the comments list shows it
                // when the database reports it.
                final EditText commentBox = activity.findViewById(R.id.comment_box);
                final String comment = commentBox.getText().toString().trim();
                if (comment.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.firebaseViewModel.sendRecordedComment(new RecordedCommentModel(activity.loginManager.getUserId(),
                        activity.loginManager.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>()), activity.recordId);
                commentBox.setText("");
                break;
            }
            case 1: {
                // The quiz of this video loads; onQuizSelected opens it.
                activity.videoQuizViewModel.fetchQuizByTitleId(activity, activity.recordVideo.getQuizTitleId());
                break;
            }
            case 2: {
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.seekRelativeMillis(-5000);
                } else if (activity.playerView.getPlayer() != null) {
                    activity.playerView.getPlayer().seekTo(Math.max(0, activity.playerView.getPlayer().getCurrentPosition() - 5000));
                }
                break;
            }
        }
    }
}
