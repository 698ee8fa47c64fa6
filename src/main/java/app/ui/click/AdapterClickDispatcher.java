package app.ui.click;

import android.view.View;

import app.adapter.DoubtCommentAdapter;
import com.tornevo.core.model.DoubtCommentDataModel;

import d3.CustomDoubtsListener;

/**
 * Shared adapter click listener: {@code which} selects the handler, {@code outer} is the adapter
 * that owns the clicked view and {@code param} the item it was bound to.
 */
public final class AdapterClickDispatcher implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public AdapterClickDispatcher(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 8: {
                // The delete button of the user's own doubt comment; the doubts screen removes it.
                DoubtCommentAdapter adapter = (DoubtCommentAdapter) outer;
                ((CustomDoubtsListener) adapter.listener).onDeleteDoubtComment((DoubtCommentDataModel) param);
                return;
            }
            default:
                return;
        }
    }
}
