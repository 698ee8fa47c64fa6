package app.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * The stream qualities of a live class as buttons (select_quality_layout): a tap closes the dialog
 * and plays that quality's link in the live stream player.
 */
public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityHolder> {
    public final List<LiveStreamModel> links;
    public final LiveVideoModel video;
    public final LiveVideoAdapter adapter;

    public QualityAdapter(List<LiveStreamModel> links, LiveVideoModel video, LiveVideoAdapter adapter) {
        this.links = links;
        this.video = video;
        this.adapter = adapter;
    }

    public static final class QualityHolder extends RecyclerView.ViewHolder {
        public final Button button;

        public QualityHolder(Button button) {
            super(button);
            this.button = button;
        }
    }

    @Override
    public QualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Button button = new Button(parent.getContext());
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QualityHolder(button);
    }

    @Override
    public void onBindViewHolder(QualityHolder holder, int position) {
        LiveStreamModel link = links.get(position);
        holder.button.setText(link.getQuality());
        holder.button.setOnClickListener(v -> {
            adapter.dialog.dismiss();
            // The quality was picked here, so the player offers no other.
            adapter.playDirect(video, link.getPath(), link.getQuality(), false);
        });
    }

    @Override
    public int getItemCount() {
        return links.size();
    }
}
