/*
 * Shows the feed posts in a pull-to-refresh list. onCreateView wires the views, binds the adapter
 * to the posts list and starts the first load. loadFeed turns the spinner on and asks the view
 * model. The answer comes back through onFeedLoaded or onMessage, and both turn the spinner off.
 * The posts list is filled in place, so the adapter keeps reading the same instance it was given.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import d3.FeedListener;

/**
 * The feed of posts: the first page of FeedViewModel.getFeed for the course in the arguments
 * ("courseid", "isFolderCourse", as a folder course gives its tabs; none: "0", the whole academy),
 * each post's title over its text; pulling down asks again. The view model shows its own messages
 * (no data, no connection).
 */
public class FeedFragment extends BaseFragment implements FeedListener {

    public FeedViewModel feedViewModel;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Final and shared with the adapter, so each load clears and refills it rather than replacing
     * it.
     */
    public final List<FeedDataModel> posts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_list);
        recyclerView = view.findViewById(R.id.recycler);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row reads its two lines from the same posts list: the title above the description.
        recyclerView.setAdapter(TextRowAdapter.twoLines(posts, FeedDataModel::getTitle, FeedDataModel::getDescription));
        // Taken from refreshListener() so a subclass can change what a pull runs without touching
        // this wiring.
        refreshLayout.setOnRefreshListener(refreshListener());
        // Runs only after refreshLayout is assigned, because loadFeed calls setRefreshing on it.
        loadFeed();
        return view;
    }

    /** What pulling the list down runs. */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::loadFeed;
    }

    protected void loadFeed() {
        // Created on the first load only; later pulls reuse the same view model.
        if (feedViewModel == null) {
            feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        }
        // An empty Bundle makes the defaults apply when the fragment has no arguments: course id
        // "0" and folder flag false.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        refreshLayout.setRefreshing(true);
        feedViewModel.getFeed(arguments.getString("courseid", "0"), this, true, 0, arguments.getBoolean("isFolderCourse", false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFeedLoaded(Object data) {
        // Stops the spinner before the list changes, so it also stops on a null result.
        refreshLayout.setRefreshing(false);
        posts.clear();
        // A null result leaves the list empty, which makes the empty view visible.
        if (data != null) {
            // The cast is unchecked, so a list of any other element type fails only when a row is
            // bound.
            posts.addAll((List<FeedDataModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String message) {
        // Stops the spinner before the base class shows the message, so a failed load does not
        // leave it spinning.
        refreshLayout.setRefreshing(false);
        super.onMessage(message);
    }
}
