package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * Rows of the upcoming (status 2) zoom classes: the title and an upcoming mark.
 */
public class ZoomUpcomingAdapter extends RecyclerView.Adapter<ZoomUpcomingAdapter.ViewHolder> {
    public final Context context;
    public final List<ZoomRecordModel> records;

    public ZoomUpcomingAdapter(Context context, List<ZoomRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    /** Redraws the rows after the list was filled. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zoom_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ZoomRecordModel record = records.get(position);
        holder.title.setText(record.getTitle());
        holder.status.setText("Upcoming");
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView status;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.zoom_title);
            status = view.findViewById(R.id.zoom_status);
        }
    }
}
