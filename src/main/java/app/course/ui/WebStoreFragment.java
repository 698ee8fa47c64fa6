package app.course.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Web store: the study materials of type "4", refreshed by a pull (ResultDispatcher 17). */
public class WebStoreFragment extends EBookFragment {

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new app.handlers.ResultDispatcher(this, 17);
    }

    @Override
    protected String materialType() {
        return "4";
    }
}
