package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.course.ui.FolderAllCoursesFragment;
import com.tornevo.core.fragment.LiveTestSeriesFragment;

/**
 * Pull-to-refresh of the lists, chosen by number. 19: LiveTestSeriesFragment fetches the live
 * test series again (the list is shown when the fetch calls back). 20: FolderAllCoursesFragment
 * shows the please-wait dialog and loads its courses again from the first page.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int selector;

    public RefreshListener(FolderAllCoursesFragment owner) {
        this(owner, 20);
    }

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
            case 20: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) owner;
                fragment.onRefreshRequested();
                // As on resume: the rows go and the first page is asked for, so a page is not
                // appended after the rows it replaces.
                if (com.paytm.pgsdk.e_2.N0()) {
                    fragment.newUICourseAdapter.courseList.clear();
                    fragment.newUICourseAdapter.notifyDataSetChanged();
                } else {
                    fragment.courseAdapter.getCourseList().clear();
                    fragment.courseAdapter.notifyDataSetChanged();
                }
                fragment.setLoadingMore(false);
                fragment.folderCourseViewModel.getFolderCourses(fragment, 0);
                break;
            }
            default:
                break;
        }
    }
}
