package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
    public final Fragment listener;

    public CaAdapter(List<Notes> items, Fragment listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, row, false);
        Button button = new Button(parent.getContext());
        button.setText(com.tornevo.new_atulya_academy.R.string.view_pdf);
        row.addView(title);
        row.addView(button);
        return new CaViewHolder(this, row, title, button);
    }

    @Override
    public void onBindViewHolder(CaViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.button.setOnClickListener(new ClickDispatcher(holder, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CaViewHolder extends RecyclerView.ViewHolder {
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
