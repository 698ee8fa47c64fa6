package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;
import com.tornevo.core.activity.CategorizedCourseActivity;

/**
 * The courses of a category; a tap opens a bought course or offers the purchase (b_2 case 6).
 */
public class CategorizedCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CategorizedCourseActivity activity;
    public final List<CourseModel> items = new ArrayList<>();

    public CategorizedCourseAdapter(CategorizedCourseActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<CourseModel> list) {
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
        CourseModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getCourseName());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
