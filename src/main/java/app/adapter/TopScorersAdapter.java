/*
 * Lists a test's top scorers in a RecyclerView, one row per TopScorerItem in list order. The rank
 * is not read from the item but counted from the row's position, so the list must already be
 * ordered best first. Each row's three text views are looked up once in ScorerHolder and refilled
 * on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TopScorerItem;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/** The top scorers of a test: rank, name and score. */
public class TopScorersAdapter extends RecyclerView.Adapter<TopScorersAdapter.ScorerHolder> {
    public final Context context;
    /**
     * Held by reference; changes to this list show only after the adapter is notified.
     */
    public final List<TopScorerItem> scorers;

    public TopScorersAdapter(Context context, List<TopScorerItem> scorers) {
        this.context = context;
        this.scorers = scorers;
    }

    @NonNull
    @Override
    public ScorerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and leaves attaching to
        // RecyclerView.
        return new ScorerHolder(LayoutInflater.from(context).inflate(R.layout.item_top_scorer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScorerHolder holder, int position) {
        TopScorerItem item = scorers.get(position);
        // Rank is 1-based and wrapped as text: position 0 shows "1", position 4 shows "5".
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(item.getName());
        holder.score.setText(item.getScore());
    }

    @Override
    public int getItemCount() {
        return scorers.size();
    }

    public static final class ScorerHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final TextView name;
        public final TextView score;

        /**
         * The ids come from item_top_scorer; the lookups run once per holder, not on each bind.
         */
        public ScorerHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.top_scorer_rank);
            name = itemView.findViewById(R.id.top_scorer_name);
            score = itemView.findViewById(R.id.top_scorer_score);
        }
    }
}
