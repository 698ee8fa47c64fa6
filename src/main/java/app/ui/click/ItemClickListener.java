package app.ui.click;

import android.view.View;

import app.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;

/**
 * Shared item click listener: {@code which} selects the handler, {@code outer} is the adapter or
 * holder that owns the clicked view and {@code param} the item it was bound to.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public ItemClickListener(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 10: {
                // The paid button of a course row: the course is owned, so its contents open.
                CourseListAdapter adapter = (CourseListAdapter) outer;
                CourseModel course = (CourseModel) param;
                adapter.listener.onItemShared(course);
                return;
            }
            default:
                return;
        }
    }
}
