/*
 * Builds each row in code as a vertical LinearLayout, with a title TextView above a content
 * TextView, and fills it from a list of title and content pairs. Every bind collapses the row and
 * puts a drop-down arrow on the title. Expanding is handled by ClickDispatcher, which receives the
 * holder and so can reach both TextViews.
 */
package adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * Question-and-answer rows: the title shows, the content starts hidden, and a tap on the title
 * shows or hides the content (ClickDispatcher case 16).
 */
public class ExpandableAdapter extends RecyclerView.Adapter<ExpandableAdapter.Holder> {

    /** Each item is a title and its content. */
    public final List<Pair<String, String>> items;

    public ExpandableAdapter(List<Pair<String, String>> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams are needed because the row is created without inflation. The
        // width matches the list and the height wraps the text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        TextView content = new TextView(parent.getContext());
        row.addView(title);
        row.addView(content);
        return new Holder(row, title, content);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).first);
        holder.content.setText(items.get(position).second);
        // The content is collapsed on every bind because holders are recycled: a row expanded
        // earlier would otherwise open showing another item's content.
        holder.content.setVisibility(View.GONE);
        // The four ints are drawable ids for left, top, right and bottom, where 0 means none, so
        // the arrow sits on the right of the title.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
        holder.title.setOnClickListener(new ClickDispatcher(holder, 16));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;

        public Holder(View itemView, TextView title, TextView content) {
            super(itemView);
            this.title = title;
            this.content = content;
        }
    }
}
