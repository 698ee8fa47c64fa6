package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.fragment.LiveTestSeriesFragment;

/**
 * Pull-to-refresh of the lists, chosen by number. 19: LiveTestSeriesFragment fetches the live
 * test series again (the list is shown when the fetch calls back).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int selector;

    public RefreshListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onRefresh() {
        switch (selector) {
            case 19: {
                LiveTestSeriesFragment fragment = (LiveTestSeriesFragment) owner;
                fragment.viewModel.fetchLiveTestSeries(fragment);
                break;
            }
            default:
                break;
        }
    }
}
