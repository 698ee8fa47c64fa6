package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** Audio lectures by title; a tap hands the audio to the screen and opens the player (ViewClickDispatcher case 6). */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {

    /** The screen told which audio was chosen, before the player opens. */
    public interface RecordListener {
        void onRecordSelected(AllRecordModel allRecordModel);
    }

    public final Activity activity;
    public final List<AudioModel> audios;
    public final RecordListener recordListener;

    public AudioAdapter(Activity activity, List<AudioModel> audios, RecordListener recordListener) {
        this.activity = activity;
        this.audios = audios;
        this.recordListener = recordListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AudioModel audio = audios.get(position);
        holder.title.setText(audio.getTitle());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, audio, 6));
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
