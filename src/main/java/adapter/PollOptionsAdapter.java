package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import listeners.LivePollListener;

/**
 * The poll options of the live screen (ExoLiveActivity.onPollData). selected is the stored vote of
 * this user: -1 while the poll is open and unvoted (a tap on a row votes for it), -2 when the poll
 * closed without a vote. Voted or closed, each row shows its share of total.
 */
public class PollOptionsAdapter extends RecyclerView.Adapter<PollOptionsAdapter.ViewHolder> {
    private final LivePollListener listener;
    private final List<LivePollOptionModel> options;
    private final long total;
    private int selected;

    public PollOptionsAdapter(LivePollListener listener, List<LivePollOptionModel> options, long total, int selected) {
        this.listener = listener;
        this.options = options;
        this.total = total;
        this.selected = selected;
    }

    /** The user's vote, after onPollVoted stored it. */
    public void setSelectedOption(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_poll_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LivePollOptionModel option = options.get(position);
        holder.text.setText(option.getOption());
        boolean voted = selected != -1;
        holder.votes.setVisibility(voted ? View.VISIBLE : View.GONE);
        holder.progress.setVisibility(voted ? View.VISIBLE : View.GONE);
        if (voted) {
            int share = total > 0 ? (int) (option.getVotes() * 100 / total) : 0;
            holder.votes.setText(share + "%");
            holder.progress.setProgress(share);
        }
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(view -> {
            if (selected == -1) {
                int index = holder.getAdapterPosition();
                listener.onPollVote(options.get(index).getVotes() + 1, "option_" + index, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView votes;
        public final ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.poll_option_text);
            votes = view.findViewById(R.id.poll_option_votes);
            progress = view.findViewById(R.id.poll_option_progress);
        }
    }
}
