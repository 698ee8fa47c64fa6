/*
 * Shows exam-special videos as one-line rows built from the platform's simple_list_item_1 layout.
 * The list and the listener are kept exactly as passed in. Each bind sets the row's title and
 * attaches a new ClickDispatcher for its holder. The holder keeps a reference to its adapter, so
 * code that is given only the holder can still reach both the items and the listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;

import app.ui.click.ClickDispatcher;

import java.util.List;

/** Exam-special videos by title; a tap hands the video to the listener (ClickDispatcher case 5). */
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    /** Told which exam-special video was tapped. */
    public interface ExamClickListener {
        void onEpisodeClicked(ExamSpecialModel examSpecialModel);
    }

    /**
     * Items are read by position at bind time, so after any change to this list's contents the
     * host must call a notify method for the rows to match.
     */
    public final List<ExamSpecialModel> items;
    public final ExamClickListener listener;

    public ExamAdapter(List<ExamSpecialModel> items, ExamClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // The click listener is set on every bind because recycled holders come back showing a
        // different item.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ExamViewHolder extends RecyclerView.ViewHolder {
        public final ExamAdapter adapter;
        public final TextView title;

        public ExamViewHolder(ExamAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // In simple_list_item_1 the row itself is the TextView with id text1, so this lookup
            // returns itemView.
            this.title = itemView.findViewById(android.R.id.text1);
        }
    }
}
