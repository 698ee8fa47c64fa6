/*
 * Fills the feed base class's two hooks: the pull-to-refresh listener, and loadFeed, which starts
 * the spinner and asks CurrentAffairsViewModel for the newest posts with this fragment as the
 * receiver.
 */
package app.course.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import app.handlers.ResultDispatcher;

/**
 * The current-affairs page: the newest posts (title and text), pull to refresh (ResultDispatcher 24).
 */
public class CurrentAffairsFragment extends FeedFragment {

    public CurrentAffairsViewModel currentAffairsViewModel;

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ResultDispatcher(this, 24);
    }

    @Override
    protected void loadFeed() {
        // The ViewModel is looked up on the first load only and reused after that.
        if (currentAffairsViewModel == null) {
            currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        }
        refreshLayout.setRefreshing(true);
        currentAffairsViewModel.getNewBlogs(this);
    }
}
