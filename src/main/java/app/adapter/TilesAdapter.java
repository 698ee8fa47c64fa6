/*
 * Binds two parallel lists to a RecyclerView. onCreateViewHolder inflates the platform's one-line
 * text row and the holder finds its text view once. onBindViewHolder then writes the name at that
 * position and sets the entry of icons at the same index as the row's tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The developer-access list of home tiles: one row per tile name; icons holds each tile's code
 * (same index), kept as the row's tag.
 */
public class TilesAdapter extends RecyclerView.Adapter<TilesAdapter.TileViewHolder> {

    public final List<Integer> icons;
    public final List<String> names;

    /**
     * Both lists are kept by reference. icons must have at least as many entries as names, because
     * the row count comes from names and each bind reads icons at the same position.
     */
    public TilesAdapter(List<Integer> icons, List<String> names) {
        this.icons = icons;
        this.names = names;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params that fit the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new TileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // Holders are reused, so the tag is set on every bind; otherwise a recycled row would keep
        // the previous tile's code.
        holder.itemView.setTag(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class TileViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public TileViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
