/*
 * Binds ZoomRecordModel entries to zoom_record_item rows with a title and a status mark. The list
 * is held by reference; after filling it the owner calls refresh, which redraws every row. The
 * mark comes from statusOf, which subclasses override, as ZoomUpcomingAdapter does by always
 * returning "Upcoming".
 */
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
 * Rows of the live (status 1) and recorded (status 3) zoom classes: the title and whether the class is live now or recorded.
 */
public class ZoomRecordAdapter extends RecyclerView.Adapter<ZoomRecordAdapter.ViewHolder> {
    public final Context context;
    public final List<ZoomRecordModel> records;

    public ZoomRecordAdapter(Context context, List<ZoomRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    /** Redraws the rows after the list was filled. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the held context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zoom_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ZoomRecordModel record = records.get(position);
        holder.title.setText(record.getTitle());
        holder.status.setText(statusOf(record));
    }

    /** The mark shown beside the title. */
    protected String statusOf(ZoomRecordModel record) {
        // Only the string "1" gives "Live"; status "3", null or any other value gives "Recorded".
        return "1".equals(record.getStatus()) ? "Live" : "Recorded";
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
