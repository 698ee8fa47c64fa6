/*
 * Lists recommended videos with a title, a date and a Watch now button per row. Each holder keeps
 * a reference to its adapter and registers the button's click once, when the holder is created,
 * rather than on every bind, so binding only has to set the two texts.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.ui.click.ClickDispatcher2;

/**
 * The recommended videos under the YouTube player: title and date per row; "Watch now" hands the
 * row's item to the listener (ClickDispatcher2 case 11).
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    public final Context activity;
    public final List<ExamSpecialModel> items;
    public final String title;
    /**
     * This starts null, and nothing in this adapter assigns it, so its owner sets it directly.
     */
    public EpisodeClickListener listener;

    public EpisodeAdapter(Context activity, List<ExamSpecialModel> items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's own context instead of the parent's, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_episode, parent, false);
        return new EpisodeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        ExamSpecialModel item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.dateText.setText(item.getDateAndTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeAdapter adapter;
        public final TextView titleText;
        public final TextView dateText;

        public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            titleText = itemView.findViewById(R.id.episode_title);
            dateText = itemView.findViewById(R.id.episode_date);
            Button watch = itemView.findViewById(R.id.episode_watch);
            // Bound once per holder, so the same listener keeps serving as the holder is recycled
            // for other positions.
            watch.setOnClickListener(new ClickDispatcher2(this, 11));
        }

        /** The row's position in the adapter (the item the click is for). */
        public int g() {
            // RecyclerView returns NO_POSITION (-1) while the row is being removed or before
            // layout catches up, so callers must check for it before indexing items.
            return getAdapterPosition();
        }
    }
}
