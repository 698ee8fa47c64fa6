/*
 * Lists notes as rows of a title and a PDF button, built through TitleButtonRow with the view_pdf
 * label. Each holder keeps its title and button views and a reference back to the adapter. On bind
 * the title is set from the note at that position, and a ClickDispatcher made from the holder
 * handles the button. The fragment passed in is held as the listener.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.Notes;

import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * Current-affairs PDFs by title; the row's button opens the PDF in a WebViewFragment on the
 * listener's screen (ClickDispatcher case 3).
 */
public class CaAdapter extends RecyclerView.Adapter<CaAdapter.CaViewHolder> {

    public final List<Notes> items;
    /**
     * Held as a plain Fragment, so the adapter can be given any fragment.
     */
    public final Fragment listener;

    public CaAdapter(List<Notes> items, Fragment listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The button label is the view_pdf string resource.
        TitleButtonRow row = new TitleButtonRow(parent, com.tornevo.new_atulya_academy.R.string.view_pdf);
        return new CaViewHolder(this, row.root, row.title, row.button);
    }

    @Override
    public void onBindViewHolder(CaViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // The dispatcher is built from the holder on each bind, so it always belongs to the row
        // currently shown.
        holder.button.setOnClickListener(new ClickDispatcher(holder, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Back reference through which code holding only the holder reaches the list and the
         * fragment.
         */
        public final CaAdapter adapter;
        public final TextView title;
        public final Button button;

        public CaViewHolder(CaAdapter adapter, View itemView, TextView title, Button button) {
            super(itemView);
            this.adapter = adapter;
            this.title = title;
            this.button = button;
        }
    }
}
