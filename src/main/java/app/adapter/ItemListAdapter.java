/*
 * Shows recordings as single-line rows and passes a tapped one to the host's Listener. Despite its
 * name, ItemClickListener is the view holder: it registers itself as the row's click handler once,
 * at creation, and each bind only swaps the record it holds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class recordings by title; a tap hands the recording to the host to play.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemClickListener> {

    /** The host told which recording was tapped. */
    public interface Listener {
        void openRecord(AllRecordModel record);
    }

    public final Context context;
    public final Listener listener;
    /**
     * Starts empty and is filled from outside; call notifyDataChanged after changing it, since the
     * count is read from this list.
     */
    public final List<AllRecordModel> items = new ArrayList<>();

    public ItemListAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Redraws every row after items changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ItemClickListener onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ItemClickListener(this, row);
    }

    @Override
    public void onBindViewHolder(ItemClickListener holder, int position) {
        // Stored on the holder so that the click, set up only once, reports whichever recording is
        // bound now.
        holder.record = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(holder.record.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row: a tap opens its recording through the adapter's listener. */
    public static class ItemClickListener extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemListAdapter adapter;
        /**
         * Null until the first bind, so a click can only report a recording once the row has been
         * bound.
         */
        public AllRecordModel record;

        public ItemClickListener(ItemListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // There is no position lookup here: the host receives the record field set by the
            // latest bind.
            adapter.listener.openRecord(record);
        }
    }
}
