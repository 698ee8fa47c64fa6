package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.NotesAdapter;
import com.tornevo.core.model.JobNotification;

/**
 * Shared click listener for views inside a row: {@code which} selects the handler, {@code outer}
 * is the adapter, {@code param} the row's item and {@code holder} the row's view holder.
 */
public final class HolderClickDispatcher implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final Object holder;
    public final int which;

    public HolderClickDispatcher(Object outer, Object param, Object holder, int which) {
        this.outer = outer;
        this.param = param;
        this.holder = holder;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 12: {
                // The info button of a job notification opens its link.
                NotesAdapter adapter = (NotesAdapter) outer;
                JobNotification jobNotification = (JobNotification) param;
                adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jobNotification.getLink())));
                return;
            }
            default:
                return;
        }
    }
}
