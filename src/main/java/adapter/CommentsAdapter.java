/*
 * Binds a raw list that can hold two kinds of row: LiveChatModel objects and one-entry maps whose
 * value is a RecordedCommentModel. Binding checks each element's type. Live rows show only name
 * and text. Recorded rows also show a reply count and, when the listener implements
 * CommentsAdapterListener, a reply button that passes the whole map on. The three update methods
 * all replace the list reference and refresh every row. clear() empties whatever list is held at
 * that moment.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comments under a player. Recorded-video screens hand it maps of key to RecordedCommentModel (one
 * entry per row); the live screen hands it LiveChatModel rows through commentList. "Reply" on a
 * recorded comment goes to the listener, which opens the thread.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    /**
     * The screen that opens a comment thread. Screens name the callback differently; each default
     * passes the comment on to the next name, so the one a screen overrides is reached.
     */
    public interface CommentsAdapterListener {
        /** True while a reply is being written (the player screens pause their watch timer). */
        default void onReplyStateChanged(boolean isReplyClick) {
        }

        /**
         * The calls run in a chain: onReplyClick, then onCommentReply, then onReplyComment, then
         * onReplyComments, which does nothing. Overriding any one of them stops the chain there. A
         * screen that overrides none of them makes Reply do nothing.
         */
        default void onReplyClick(Map<String, ? extends RecordedCommentModel> comment) {
            onCommentReply(comment);
        }

        default void onCommentReply(Map<String, ? extends RecordedCommentModel> comment) {
            onReplyComment(comment);
        }

        default void onReplyComment(Map<String, ? extends RecordedCommentModel> comment) {
            onReplyComments(comment);
        }

        default void onReplyComments(Map<String, ? extends RecordedCommentModel> comment) {
        }
    }

    /**
     * Typed as Object, so any screen can be passed in; the reply button is offered only when this
     * object implements CommentsAdapterListener.
     */
    public final Object listener;
    /**
     * Raw type because it holds both row kinds; each element is told apart by instanceof when it
     * is bound.
     */
    public List commentList;

    public CommentsAdapter(Object listener) {
        // Starts with an empty mutable list, so clear() works before any comments arrive.
        this(listener, new ArrayList());
    }

    public CommentsAdapter(Object listener, List commentList) {
        this.listener = listener;
        this.commentList = commentList;
    }

    public void updateComments(List comments) {
        // The caller's list is kept as it is, not copied, so later changes to it show up after the
        // next notify, and clear() empties the caller's list too.
        this.commentList = comments;
        notifyDataSetChanged();
    }

    /**
     * Alias of updateComments for screens that call it by this name.
     */
    public void updateList(List comments) {
        updateComments(comments);
    }

    /**
     * Another alias with the same effect.
     */
    public void setComments(List comments) {
        updateComments(comments);
    }

    public void clear() {
        // Mutates the held list itself rather than swapping in a new one.
        commentList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recorded_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Object item = commentList.get(position);
        // Chat rows are checked first; anything else is assumed to be a recorded-comment map.
        if (item instanceof LiveChatModel) {
            LiveChatModel chat = (LiveChatModel) item;
            holder.userName.setText(chat.getUserName());
            holder.comment.setText(chat.getUserComment());
            // Hidden explicitly because a recycled holder may still show the reply views from a
            // recorded comment it held before.
            holder.replies.setVisibility(View.GONE);
            holder.reply.setVisibility(View.GONE);
            return;
        }
        // Unchecked cast: any element that is neither a LiveChatModel nor a Map fails here with a
        // ClassCastException.
        Map<String, RecordedCommentModel> entry = (Map<String, RecordedCommentModel>) item;
        // Only the first value is read, so each map must hold exactly one comment; an empty map
        // throws NoSuchElementException.
        RecordedCommentModel model = entry.values().iterator().next();
        holder.userName.setText(model.getUserName());
        holder.comment.setText(model.getUserComment());
        // A null reply list counts as zero. For example, 3 replies make the count visible as "3
        // replies", while 0 hides it.
        int replyCount = model.getReplies() == null ? 0 : model.getReplies().size();
        holder.replies.setVisibility(replyCount > 0 ? View.VISIBLE : View.GONE);
        holder.replies.setText(replyCount + " replies");
        if (listener instanceof CommentsAdapterListener) {
            // Set to VISIBLE explicitly to undo the GONE left on a recycled holder by an earlier
            // chat row.
            holder.reply.setVisibility(View.VISIBLE);
            // The whole map is passed on, so the screen keeps the comment's key as well as the
            // model.
            holder.reply.setOnClickListener(v -> ((CommentsAdapterListener) listener).onReplyClick(entry));
        } else {
            holder.reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView comment;
        public final TextView replies;
        public final TextView reply;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.comment_user_name);
            comment = itemView.findViewById(R.id.comment_text);
            replies = itemView.findViewById(R.id.comment_replies);
            reply = itemView.findViewById(R.id.comment_reply);
        }
    }
}
