package app.ui.click;

import android.view.View;

import app.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;

/**
 * Shared action click listener: {@code which} selects the handler, {@code outer} is the screen or
 * adapter that owns the clicked view and {@code param} the item it was bound to (none for the
 * screen controls built with two arguments).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public ActionClickListener(Object outer, int which) {
        this(outer, null, which);
    }

    public ActionClickListener(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 10: {
                // The action button of a course that is not bought: starts the purchase.
                CourseListAdapter adapter = (CourseListAdapter) outer;
                CourseModel course = (CourseModel) param;
                adapter.listener.onItemDownloaded(course);
                return;
            }
            default:
                return;
        }
    }
}
