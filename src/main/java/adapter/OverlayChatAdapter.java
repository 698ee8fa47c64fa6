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

/**
 * The chat shown over the player in full screen (ExoLiveActivity): each row the sender and the
 * message. The screen replaces or empties items and then calls j().
 */
public class OverlayChatAdapter extends RecyclerView.Adapter<OverlayChatAdapter.ViewHolder> {
    public final Context context;
    public List<LiveChatModel> items;

    public OverlayChatAdapter(Context context, List<LiveChatModel> items) {
        this.context = context;
        this.items = items;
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
        holder.time.setVisibility(View.GONE);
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
