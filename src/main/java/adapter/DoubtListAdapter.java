package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.DoubtListDataModel;

import java.util.ArrayList;
import java.util.List;
/**
 * Doubts by their text; a tap hands the doubt to the listener (b_2 case 10).
 */
public class DoubtListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Listener listener;
    public final List<DoubtListDataModel> items = new ArrayList<>();

    public DoubtListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<DoubtListDataModel> list) {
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
        DoubtListDataModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getDoubt());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told which doubt was tapped. */
    public interface Listener {
        void openDoubt(DoubtListDataModel doubt);
    }
}
