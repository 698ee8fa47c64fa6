package com.amplifyframework.devmenu;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.ServerValue;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener whose id picks the behaviour; x is the screen it was built with.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public DispatchingClickListener(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 3: {
                // Send is shown only in reply mode: the typed text is added to the parent
                // comment's replies and the whole list is written back under that comment.
                final AllCommentsActivity activity = (AllCommentsActivity) this.x;
                if (activity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    break;
                }
                final String comment = activity.binding.commentInput.getText().toString().trim();
                if (comment.isEmpty() || activity.replyComment == null) {
                    break;
                }
                final String commentId = activity.replyComment.keySet().iterator().next();
                final List<RecordedCommentModel> replies = new ArrayList<>(activity.replies);
                replies.add(new RecordedCommentModel(activity.loginManager.getUserId(), activity.loginManager.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>()));
                activity.replies = replies;
                activity.firebaseViewModel.sendRecordedCommentReply(replies, activity.firebaseKey, commentId);
                activity.binding.commentInput.setText("");
                // The stored reply joins the list, wrapped as the screen wraps the replies it opens with.
                final java.util.Map<String, RecordedCommentModel> row = new android.util.ArrayMap<>();
                row.put("", replies.get(replies.size() - 1));
                activity.onCommentsLoaded(java.util.Collections.singletonList(row));
                break;
            }
        }
    }
}
