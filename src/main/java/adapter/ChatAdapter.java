package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveChatModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import utils.TimeFormatter;

/**
 * Rows of a live class chat: who wrote, the message and when. Messages the app sends carry
 * username/message/timeinmilliseconds; those from the pinned list carry user_name/user_comment/
 * posted_at, so each row shows whichever is set. The screen replaces items and then calls j().
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    public final Context context;
    public List<LiveChatModel> items;

    public ChatAdapter(Context context, List<LiveChatModel> items) {
        this.context = context;
        this.items = items;
    }

    /** Empties the chat list (self chat mode starts from nothing). */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Redraws the rows after the screen changed items. */
    public void j() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.live_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveChatModel chat = items.get(position);
        holder.userName.setText(chat.getUserName() != null ? chat.getUserName() : chat.getUsername());
        holder.message.setText(chat.getUserComment() != null ? chat.getUserComment() : chat.getMessage());
        Object time = chat.getPostedAt() != null ? chat.getPostedAt() : chat.getTimeinmilliseconds();
        holder.time.setText(time != null ? TimeFormatter.formatTime(String.valueOf(time)) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView message;
        public final TextView time;

        public ViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.chat_user_name);
            message = view.findViewById(R.id.chat_message);
            time = view.findViewById(R.id.chat_time);
        }
    }
}
