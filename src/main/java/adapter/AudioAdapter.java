package adapter;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** Audio lectures by title; a tap hands the audio to the screen and opens the player (ViewClickDispatcher case 6). */
public class AudioAdapter extends TextRowAdapter<AudioModel> {

    /** The screen told which audio was chosen, before the player opens. */
    public interface RecordListener {
        void onRecordSelected(AllRecordModel allRecordModel);
    }

    public final Activity activity;
    public final List<AudioModel> audios;
    public final RecordListener recordListener;

    public AudioAdapter(Activity activity, List<AudioModel> audios, RecordListener recordListener) {
        super(audios);
        this.activity = activity;
        this.audios = audios;
        this.recordListener = recordListener;
    }

    @Override
    protected String text(AudioModel item) {
        return item.getTitle();
    }

    @Override
    protected View.OnClickListener clickListener(AudioModel item) {
        return new ViewClickDispatcher(this, item, 6);
    }
}
