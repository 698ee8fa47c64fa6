package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A list of items shown by one line of text each; a tap goes to the shared click dispatcher
 * (com.amplifyframework.devmenu.b_2) with the adapter, the item and the adapter's case number,
 * or, for the rows made by {@link #of}, to the screen's own action; {@link #twoLines} shows a title
 * over its text.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<T> items;
    private final int clickCase;

    protected TextRowAdapter(int clickCase) {
        this(new ArrayList<>(), clickCase);
    }

    /** Rows over a list the screen keeps; the subclass says what a tap does. */
    protected TextRowAdapter(List<T> items) {
        this(items, 0);
    }

    private TextRowAdapter(List<T> items, int clickCase) {
        this.items = items;
        this.clickCase = clickCase;
    }

    /** Rows for a list the screen keeps: the text of each item, and a tap to onTap (none: no action). */
    public static <T> TextRowAdapter<T> of(List<T> list, Function<T, String> text, Consumer<T> onTap) {
        return new TextRowAdapter<T>(list, 0) {
            @Override
            protected String text(T item) {
                return text.apply(item);
            }

            @Override
            protected View.OnClickListener clickListener(T item) {
                return onTap == null ? null : v -> onTap.accept(item);
            }
        };
    }

    /** Rows of two lines (a title over its text) for a list the screen keeps; no tap action. */
    public static <T> TextRowAdapter<T> twoLines(List<T> list, Function<T, String> title, Function<T, String> text) {
        return new TextRowAdapter<T>(list, 0) {
            @Override
            protected String text(T item) {
                return title.apply(item);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T item = items.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title.apply(item));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(text.apply(item));
            }
        };
    }

    /** The row's text. */
    protected abstract String text(T item);

    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(text(item));
        holder.itemView.setOnClickListener(clickListener(item));
    }

    /** What a tap on the item's row does. */
    protected View.OnClickListener clickListener(T item) {
        return new com.amplifyframework.devmenu.b_2(this, item, clickCase);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
