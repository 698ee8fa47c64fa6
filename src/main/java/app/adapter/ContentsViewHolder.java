package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher2;

/**
 * A row of a contents list shown in a dialog: tapping the row closes the dialog
 * (ClickDispatcher2 action 3).
 */
public class ContentsViewHolder extends RecyclerView.ViewHolder {

    public final Dialog dialog;

    public ContentsViewHolder(View itemView, Dialog dialog) {
        super(itemView);
        this.dialog = dialog;
        itemView.setOnClickListener(new ClickDispatcher2(this, 3));
    }
}
