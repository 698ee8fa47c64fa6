/*
 * Lists test titles in the shared item_live_test_series layout, which is left showing only the
 * title. A tap on the row goes through a MultiClickListener with code 4, holding this adapter and
 * the title. Through that listener the tap reaches Listener.onTitleSelected. The holder keeps only
 * the title view, and the list is the caller's, held by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestTitleModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * The test titles of a series. A tap goes through MultiClickListener case 4 to
 * listener.onTitleSelected with the tap flag set.
 */
public class TestTitleAdapter extends RecyclerView.Adapter<TestTitleAdapter.Holder> {

    /** The screen listing the tests; fromClick is true when the user tapped the row. */
    public interface Listener {
        void onTitleSelected(TestTitleModel title, boolean fromClick);
    }

    public final Context context;
    public final Listener listener;
    public final List<TestTitleModel> list;

    public TestTitleAdapter(Context context, Listener listener, List<TestTitleModel> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TestTitleModel title = list.get(position);
        holder.title.setText(title.getTitle());
        // Both views are hidden on every bind and looked up again here, because the holder keeps
        // no reference to them.
        holder.itemView.findViewById(R.id.test_series_counts).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
        // Only the row takes taps; the hidden buy view gets no listener in this adapter.
        holder.itemView.setOnClickListener(new MultiClickListener(this, title, 4));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.test_series_title);
        }
    }
}
