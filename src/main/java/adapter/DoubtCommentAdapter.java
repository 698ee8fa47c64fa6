/*
 * Lists the comments of a doubt in the platform's two-line row, with the author in the first line
 * and the text in the second. Each bind stores the comment on its holder and attaches a
 * ViewClickDispatcher, with case 25, that carries the adapter and that holder. Any code handling
 * the tap reads the comment from the holder, and the listener receives a comment id.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.DoubtCommentDataModel;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * Comments of a doubt, one line each (author and text). A tap opens the replies of that comment.
 */
public final class DoubtCommentAdapter extends RecyclerView.Adapter<DoubtCommentAdapter.DoubtCommentHolder> {
    public final List<DoubtCommentDataModel> comments;
    /**
     * Reached through the adapter that the dispatcher carries.
     */
    public final DoubtCommentListener listener;

    public DoubtCommentAdapter(List<DoubtCommentDataModel> comments, DoubtCommentListener listener) {
        this.comments = comments;
        this.listener = listener;
    }

    public interface DoubtCommentListener {
        /**
         * Given only the id, so the screen fetches the replies itself.
         */
        void openReplies(String commentId);
    }

    @Override
    public DoubtCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Two-line stock layout: text1 holds the author and text2 the comment.
        return new DoubtCommentHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(DoubtCommentHolder holder, int position) {
        // The comment is stored on the holder, so its item always matches what the row displays.
        holder.item = comments.get(position);
        holder.userName.setText(holder.item.getUserName());
        holder.comment.setText(holder.item.getComment());
        // The dispatcher is given the holder, not the comment, so it reads whatever item the
        // holder has at that moment.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, holder, 25));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static final class DoubtCommentHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView comment;
        /**
         * Not final, because every bind replaces it when the holder is reused for another row.
         */
        public DoubtCommentDataModel item;

        public DoubtCommentHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(android.R.id.text1);
            comment = itemView.findViewById(android.R.id.text2);
        }
    }
}
