package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * The recorded classes of a course: a PDF row opens the PDF (ViewClickDispatcher 21), a YouTube
 * class opens the player (ViewClickDispatcher 20), any other record plays by its link
 * (RecordClickListener 0), or lets the user pick a player when it has none.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that plays the records. */
    public interface RecordListener {
        void playVimeoVideo(AllRecordYoutubeClassModel record);

        void setSelectedRecord(AllRecordModel record);
    }

    public static final int TYPE_RECORD = 0;
    public static final int TYPE_CLASS = 1;
    public static final int TYPE_PDF = 2;

    public final Activity activity;
    public final List<AllRecordYoutubeClassModel> items;
    public final RecordListener listener;
    /** The player-choice dialog, reused for every record without a link. */
    public final Dialog dialog;

    public ItemAdapter(Activity activity, List<AllRecordYoutubeClassModel> items, RecordListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.dialog = new Dialog(activity);
    }

    @Override
    public int getItemViewType(int position) {
        AllRecordYoutubeClassModel item = items.get(position);
        if (item.getFile_link() != null && item.getFile_link().toLowerCase().endsWith(".pdf")) {
            return TYPE_PDF;
        }
        return "1".equals(item.getYtFlag()) ? TYPE_CLASS : TYPE_RECORD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_record_row, parent, false);
        if (viewType == TYPE_PDF) {
            return new PdfItemViewHolder(this, view);
        }
        if (viewType == TYPE_CLASS) {
            return new ItemViewHolder(this, view);
        }
        return new RecordViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllRecordYoutubeClassModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.record_title)).setText(item.getTitle());
        if (holder instanceof RecordViewHolder) {
            holder.itemView.setOnClickListener(new RecordClickListener((RecordViewHolder) holder, item, 0));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).targetView.setOnClickListener(new ViewClickDispatcher(holder, item, 20));
        } else {
            holder.itemView.setOnClickListener(new ViewClickDispatcher(holder, item, 21));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Opens a YouTube class in the player screen. */
    public static void openClass(ItemAdapter adapter, AllRecordYoutubeClassModel record) {
        handleRecordClick(adapter, record);
    }

    /** A record of a class row: opened as the row's tap opens it. */
    public static void openRecord(ItemAdapter adapter, AllRecordYoutubeClassModel record) {
        handleRecordClick(adapter, record);
    }

    /** Selects the record for the player screen and opens it. */
    public static void handleRecordClick(ItemAdapter adapter, AllRecordYoutubeClassModel record) {
        adapter.listener.setSelectedRecord(new AllRecordModel(record, record.getDownload_link(), "", record.getThumbnail()));
        adapter.activity.startActivity(new Intent(adapter.activity, CoreYoutubePlayer2Activity.class));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter adapter;

        public RecordViewHolder(ItemAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter adapter;
        /** The row's tap target. */
        public final View targetView;
        /** The adapter again, under the name b_2 (case 16) reads. */
        public final ItemAdapter itemAdapter;

        public ItemViewHolder(ItemAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.itemAdapter = adapter;
            this.targetView = itemView;
        }
    }

    public static class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter adapter;

        public PdfItemViewHolder(ItemAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
