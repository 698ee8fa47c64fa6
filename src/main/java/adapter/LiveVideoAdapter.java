/*
 * Lists live videos as one-line rows and, on a tap, shows a single shared Dialog created in the
 * constructor. showDialog rebuilds the dialog's whole view on every call: the title, the date and
 * time, and a close button. As a result, the dialog only ever shows the video tapped last.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * Live videos by title. A tap opens the adapter's dialog with the video's title and time; its
 * close button dismisses it (ClickDispatcher case 17).
 */
public class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.ViewHolder> {

    public final Context context;
    public final List<LiveVideoModel> items;
    /**
     * The dialog is created with the adapter's context, which must be an Activity for show() to
     * attach its window.
     */
    public final Dialog dialog;

    public LiveVideoAdapter(Context context, List<LiveVideoModel> items) {
        this.context = context;
        this.items = items;
        this.dialog = new Dialog(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveVideoModel video = items.get(position);
        holder.title.setText(video.getTitle());
        // The lambda captures the video bound to this row at this bind, so a tap shows that item.
        holder.itemView.setOnClickListener(v -> showDialog(video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void showDialog(LiveVideoModel video) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(video.getTitle());
        TextView time = new TextView(context);
        time.setText(video.getDateAndTime());
        Button close = new Button(context);
        close.setText(R.string.close);
        // The dispatcher receives the adapter, which owns the dialog that this button closes.
        close.setOnClickListener(new ClickDispatcher(this, 17));
        layout.addView(title);
        layout.addView(time);
        layout.addView(close);
        // setContentView replaces the earlier layout, so views from a previous tap are dropped
        // rather than stacked.
        dialog.setContentView(layout);
        dialog.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
