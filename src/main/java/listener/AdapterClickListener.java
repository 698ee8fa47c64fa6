package listener;

import android.view.View;
import android.widget.Toast;

import app.adapter.LiveVideoAdapter;

import com.tornevo.new_atulya_academy.R;

/**
 * Row click of a list; x is the adapter and w picks the case: 11 is a row of the upcoming live
 * classes, which cannot be joined before its start time (shown in the row).
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int w;
    public final Object x;

    public AdapterClickListener(final Object owner, final int caseId) {
        this.w = caseId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 11: {
                final LiveVideoAdapter adapter = (LiveVideoAdapter) this.x;
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.live_class_not_started), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
