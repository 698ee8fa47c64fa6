package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;
/**
 * Featured courses by name; a tap hands the course to the listener (b_2 case 27).
 */
public class FeaturedCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Listener listener;
    public final List<CourseModel> items = new ArrayList<>();

    public FeaturedCourseAdapter(Listener listener) {
        this.listener = listener;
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
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 27));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told which course was tapped. */
    public interface Listener {
        void openCourse(CourseModel course);
    }
}
