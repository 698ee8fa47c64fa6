package adapter;

import android.content.Context;
import android.view.View;

import com.tornevo.core.model.LiveChatModel;

import java.util.List;

/**
 * The chat shown over the player in full screen (ExoLiveActivity): each row the sender and the
 * message. The screen replaces or empties items and then calls j().
 */
public class OverlayChatAdapter extends ChatAdapter {

    public OverlayChatAdapter(Context context, List<LiveChatModel> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.time.setVisibility(View.GONE);
    }
}
