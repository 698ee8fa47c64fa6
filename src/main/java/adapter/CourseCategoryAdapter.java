package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.ArrayList;
import java.util.List;
/**
 * Exam categories by name; a tap moves the host's pages to the category (b_2 case 7).
 */
public class CourseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Listener listener;
    public final List<CourseCategoryItem> items = new ArrayList<>();

    public CourseCategoryAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<CourseCategoryItem> list) {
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
        CourseCategoryItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getExamCategory());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 7));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen whose pages the categories select (CourseCategoryActivity). */
    public interface Listener {
    }
}
