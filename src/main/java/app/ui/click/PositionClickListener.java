package app.ui.click;

import android.view.View;

import app.adapter.HomeGridAdapter;

/**
 * A tap on a home grid card: reports the position captured when the card was bound to the
 * adapter's listener (kind 1 is the card itself).
 */
public final class PositionClickListener implements View.OnClickListener {

    public final HomeGridAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(HomeGridAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onGridItemClick(position);
    }
}
