/*
 * Groups a RecyclerView, its title, a nested no-data binding and a nested toolbar binding, all
 * passed in by the caller with a variant number; no view is looked up or checked here.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ToolbarBinding;
import binding.NoDataBinding;

public final class ActivityCounsellingBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    public final RecyclerView counsellingRecycler;
    public final TextView counsellingTitle;
    /**
     * noDataLayout and toolbar are whole bindings, so their inner views are reached through those
     * bindings' own fields.
     */
    public final NoDataBinding noDataLayout;
    public final ToolbarBinding toolbar;

    /**
     * variant is stored exactly as given, with no check against any known layout.
     */
    public ActivityCounsellingBinding(LinearLayout rootView, RecyclerView counsellingRecycler, TextView counsellingTitle, NoDataBinding noDataLayout, ToolbarBinding toolbar, int variant) {
        this.rootView = rootView;
        this.counsellingRecycler = counsellingRecycler;
        this.counsellingTitle = counsellingTitle;
        this.noDataLayout = noDataLayout;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
