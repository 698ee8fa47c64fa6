/*
 * Lists strings as rows built entirely in code: a horizontal LinearLayout holding a TextView that
 * takes all spare width and a play-icon ImageView at the end, wrapped in a RowBinding. The string
 * list is held by reference and only read, so changes to it need a notify call from its owner.
 * Container taps are reported to the RowClickListener with the holder's current adapter position,
 * and arrow taps go to a ClickDispatcher given the holder and case 9.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RowBinding;
import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * Rows of text inside a container; a tap on the container tells the listener the row's position,
 * and a tap on the row's arrow does the same (ClickDispatcher case 9).
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    /** Told which row was tapped. */
    public interface RowClickListener {
        /**
         * Gets the position at tap time, which is RecyclerView.NO_POSITION (-1) if the row was
         * removed before the tap was handled.
         */
        void onRowClicked(int position);
    }

    public final List<String> rows;
    public final RowClickListener listener;

    public RowAdapter(List<String> rows, RowClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        ImageView arrow = new ImageView(parent.getContext());
        arrow.setImageResource(android.R.drawable.ic_media_play);
        // Width 0 with weight 1 lets the text take whatever the arrow leaves, so long text wraps
        // instead of pushing the arrow off the row.
        container.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        container.addView(arrow);
        return new RowHolder(new RowBinding(container), text, arrow);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText(rows.get(position));
        // The position is read when tapped rather than captured at bind time, so it stays right
        // after inserts or moves above this row that did not rebind it.
        holder.binding.container.setOnClickListener(v -> listener.onRowClicked(holder.getAdapterPosition()));
        holder.arrow.setOnClickListener(new ClickDispatcher(holder, 9));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final RowBinding binding;
        public final TextView text;
        public final ImageView arrow;

        public RowHolder(RowBinding binding, TextView text, ImageView arrow) {
            // The container is the row's root view, the one RecyclerView lays out and recycles.
            super(binding.container);
            this.binding = binding;
            this.text = text;
            this.arrow = arrow;
        }
    }
}
