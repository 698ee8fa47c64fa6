/*
 * Lists the replies to a doubt comment in the platform's two-line row, showing author over text.
 * On each bind the reply is saved in the holder's item field, and the row gets a
 * ViewClickDispatcher, with case 26, built from the adapter and the holder. The tap therefore
 * works from the holder's current reply. The listener asks the screen to open replies by id.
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
 * Replies to a doubt comment, one line each (author and text). A tap opens the replies to that reply.
 */
public final class DoubtReplyAdapter extends RecyclerView.Adapter<DoubtReplyAdapter.DoubtReplyHolder> {
    public final List<DoubtCommentDataModel> replies;
    /**
     * The dispatcher reaches this listener through the adapter it was built with.
     */
    public final DoubtReplyListener listener;

    public DoubtReplyAdapter(List<DoubtCommentDataModel> replies, DoubtReplyListener listener) {
        this.replies = replies;
        this.listener = listener;
    }

    public interface DoubtReplyListener {
        /**
         * Only the reply's id is passed; the screen loads the nested replies itself.
         */
        void openReplies(String replyId);
    }

    @Override
    public DoubtReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stock two-line layout supplies both text views, so no custom layout is needed.
        return new DoubtReplyHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(DoubtReplyHolder holder, int position) {
        // Stored before the texts are set, so holder and screen agree on which reply this row
        // shows.
        holder.item = replies.get(position);
        holder.userName.setText(holder.item.getUserName());
        holder.comment.setText(holder.item.getComment());
        // Handing over the holder lets the tap act on the holder's item as it is at the moment of
        // the click.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, holder, 26));
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    public static final class DoubtReplyHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView comment;
        /**
         * Replaced on every bind, since a recycled holder shows a different reply.
         */
        public DoubtCommentDataModel item;

        public DoubtReplyHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(android.R.id.text1);
            comment = itemView.findViewById(android.R.id.text2);
        }
    }
}
