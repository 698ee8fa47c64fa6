package adapters;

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
 * The options of a live class poll. selectedOption is the option this user voted for; -1 means
 * the poll is open and the user has not voted (a tap votes), -2 means the poll is closed without
 * a vote. Once voted or closed, each row shows its share of the votes.
 */
public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {
    public final LivePollListener listener;
    public final List<LivePollOptionModel> options;
    public final long totalVotes;
    public int selectedOption;

    public PollAdapter(LivePollListener listener, List<LivePollOptionModel> options, long totalVotes, int selectedOption) {
        this.listener = listener;
        this.options = options;
        this.totalVotes = totalVotes;
        this.selectedOption = selectedOption;
    }

    /** The user's vote as LivePlayer1Activity names it. */
    public void setSelectedOption(int selected) {
        selectOption(selected);
    }

    /** The user's vote as LivePlayer2Activity names it. */
    public void selectOption(int selected) {
        this.selectedOption = selected;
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
        boolean showResult = selectedOption != -1;
        holder.votes.setVisibility(showResult ? View.VISIBLE : View.GONE);
        holder.progress.setVisibility(showResult ? View.VISIBLE : View.GONE);
        if (showResult) {
            int percent = totalVotes > 0 ? (int) (option.getVotes() * 100 / totalVotes) : 0;
            holder.votes.setText(percent + "%");
            holder.progress.setProgress(percent);
        }
        holder.itemView.setSelected(position == selectedOption);
        holder.itemView.setOnClickListener(view -> {
            if (selectedOption == -1) {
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
