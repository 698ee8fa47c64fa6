/*
 * One listener class serves two buttons of the web video player, chosen by kind. owner is kept as
 * an Object and checked on each click, so any owner other than a WebViewPlayerActivity makes the
 * click do nothing. The quiz case hands the current recording's quiz title id to
 * videoQuizViewModel. The comment case builds a RecordedCommentModel from the signed-in user and
 * sends it to firebaseNode through firebaseViewModel.
 */
package app.course.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * Clicks on the web player (WebViewPlayerActivity): 0 = open the video's quiz, 1 = post the
 * comment typed in the comment box under the video.
 */
public final class CouponClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public CouponClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!(owner instanceof WebViewPlayerActivity)) {
            return;
        }
        WebViewPlayerActivity activity = (WebViewPlayerActivity) owner;
        switch (kind) {
            case 0:
                // allRecordModel is read at click time, so it must already be set on the activity.
                activity.videoQuizViewModel.fetchQuizByTitleId(activity, activity.allRecordModel.getQuizTitleId());
                break;
            case 1: {
                EditText commentBox = activity.findViewById(R.id.comment_box);
                // The text is trimmed, so a box holding only spaces counts as empty and shows the
                // prompt instead of posting.
                String text = commentBox.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.write_comment), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timestamp is the device clock in milliseconds, and the comment starts with
                // an empty list.
                RecordedCommentModel comment = new RecordedCommentModel(activity.loginManager.getUserId(),
                        activity.loginManager.getName(), text, System.currentTimeMillis(), new ArrayList<>());
                activity.firebaseViewModel.sendRecordedComment(comment, activity.firebaseNode);
                // The box is cleared right after the send call, before any outcome of the send is
                // known.
                commentBox.setText("");
                break;
            }
            default:
                break;
        }
    }
}
