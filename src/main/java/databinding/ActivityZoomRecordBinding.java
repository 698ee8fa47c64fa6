/*
 * Holds the views of a screen with three headed lists (live, upcoming and recorded), a title and
 * an included toolbar, exactly as the caller passes them in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.NoNetworkBinding;
import app.databinding.ToolbarBinding;

public final class ActivityZoomRecordBinding {

    private final LinearLayout rootView;

    public final TextView liveHeading;
    public final RecyclerView liveList;
    public final TextView recordHeading;
    public final RecyclerView recordList;
    public final TextView title;
    public final ToolbarBinding toolbar;
    public final TextView upcomingHeading;
    public final RecyclerView upcomingList;

    /**
     * Stores each argument as given, with no lookup, cast or null check, so every field is only as
     * valid as the view the caller found for it.
     */
    public ActivityZoomRecordBinding(LinearLayout rootView, TextView liveHeading, RecyclerView liveList, NoNetworkBinding noNetworkBinding3, TextView recordHeading, RecyclerView recordList, TextView title, ToolbarBinding toolbar, TextView upcomingHeading, RecyclerView upcomingList) {
        this.rootView = rootView;
        this.liveHeading = liveHeading;
        this.liveList = liveList;
        this.recordHeading = recordHeading;
        this.recordList = recordList;
        this.title = title;
        this.toolbar = toolbar;
        this.upcomingHeading = upcomingHeading;
        this.upcomingList = upcomingList;
    }
}
