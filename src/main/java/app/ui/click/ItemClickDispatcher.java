package app.ui.click;

import android.view.View;

import app.adapter.CategoryAdapter;
import com.tornevo.core.model.NoteCategoryModel;

/**
 * Shared row click listener: {@code which} selects the handler, {@code outer} is the adapter that
 * owns the clicked row and {@code param} the item it was bound to.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public ItemClickDispatcher(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 25: {
                // A note category row: the screen opens the notes of that category.
                CategoryAdapter adapter = (CategoryAdapter) outer;
                adapter.listener.onNoteCategorySelected((NoteCategoryModel) param);
                return;
            }
            default:
                return;
        }
    }
}
