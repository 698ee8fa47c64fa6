/*
 * Builds each tile in code: a CardView holding a vertical LinearLayout with an ImageView above a
 * TextView, wrapped in a ThemeTileBinding. The tile list is held by reference and only read. On
 * bind the title is set, the image is loaded through AppUtils.loadImage from the tile's image
 * value, a tap on the card passes the tile's url and app slug to the ThemeClickListener, and a tap
 * on the image goes to a ClickDispatcher with the holder and case 6.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.Tile;

import app.adapter.HomeThemeAdapter;
import app.databinding.ThemeTileBinding;
import app.ui.click.ClickDispatcher;

import java.util.List;

import utils.AppUtils;

/**
 * Home tiles (image and title on a card). A tap on the card opens the tile's link through the
 * listener; a tap on the image does the same as a tap on the card (ClickDispatcher case 6).
 */
public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileHolder> {

    public final List<Tile> items;
    public final HomeThemeAdapter.ThemeClickListener listener;

    public TileAdapter(List<Tile> items, HomeThemeAdapter.ThemeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardView card = new CardView(parent.getContext());
        // Only the card gets RecyclerView.LayoutParams, as it is the view handed to the list; the
        // inner views keep the LinearLayout defaults.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(parent.getContext());
        TextView title = new TextView(parent.getContext());
        layout.addView(image);
        layout.addView(title);
        card.addView(layout);
        return new TileHolder(new ThemeTileBinding(card, layout, image, card, title));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        final Tile tile = items.get(position);
        holder.binding.title.setText(tile.getTitle());
        AppUtils.loadImage(holder.itemView.getContext(), holder.binding.image, tile.getImage());
        // The url and slug are read from the tile bound here when the tap happens.
        holder.binding.getRoot().setOnClickListener(v -> listener.onThemeClicked(tile.getUrl(), tile.getAppSlug()));
        // A click listener makes the image clickable, so it takes its own taps and the card's
        // listener does not fire for them.
        holder.binding.image.setOnClickListener(new ClickDispatcher(holder, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TileHolder extends RecyclerView.ViewHolder {
        public final ThemeTileBinding binding;

        public TileHolder(ThemeTileBinding binding) {
            // RecyclerView lays out and recycles the binding's root view.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
