package app.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DeveloperAccessContentBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public DeveloperAccessContentBinding(LinearLayout rootView, RecyclerView recyclerView, int variant) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.variant = variant;
    }
}
