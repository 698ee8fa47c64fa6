package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;
/**
 * Study materials by title; a tap on a paid one opens it in StudyMaterialActivity (b_2 case 4).
 */
public class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final android.app.Activity activity;
    public final List<StudyModel> items = new ArrayList<>();

    public StudyAdapter(android.app.Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<StudyModel> list) {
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
        StudyModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
