package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

/**
 * A tap on a home tile (HomeThemeAdapter; part is which view of the tile was tapped): hands the
 * tile's link and app slug to the adapter's listener, which opens it.
 */
public final class TileClickListener implements View.OnClickListener {

    public final HomeThemeAdapter adapter;
    public final Tile tile;
    public final int part;

    public TileClickListener(HomeThemeAdapter adapter, Tile tile, int part) {
        this.adapter = adapter;
        this.tile = tile;
        this.part = part;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onThemeClicked(tile.getUrl(), tile.getAppSlug());
    }
}
