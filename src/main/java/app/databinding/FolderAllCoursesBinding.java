package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.NoDataBinding;

/**
 * Views of fragment_folder_all_courses (FolderAllCoursesFragment): the course list, the "no data"
 * and "no network" panels and the pull-to-refresh around the list. The slot names are the ones the
 * fragment reads: secondary is the list, tertiary the no-data panel, extra the refresh layout.
 */
public final class FolderAllCoursesBinding {
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView secondary;
    public final NoDataBinding tertiary;
    public final NoNetworkBinding noNetwork;
    public final SwipeRefreshLayout extra;

    public FolderAllCoursesBinding(LinearLayout root, RecyclerView secondary, NoDataBinding tertiary, NoNetworkBinding noNetwork, SwipeRefreshLayout extra, int variant) {
        this.variant = variant;
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.noNetwork = noNetwork;
        this.extra = extra;
    }

    public LinearLayout asLinearLayout() {
        return root;
    }
}
