package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import app.ui.click.BaseActivity;
import d3.FeedListener;

/**
 * The academy's feed of posts (opened from the main menu): the first page of FeedViewModel.getFeed
 * for no particular course (course id "0"), each post's title over its text; pulling down asks again.
 * The view model shows its own messages (no data, no connection).
 */
public class FeedActivity extends BaseActivity implements FeedListener {

    /** The feed of the whole academy rather than of one course. */
    private static final String ALL_COURSES = "0";

    public FeedViewModel feedViewModel;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public final List<FeedDataModel> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_refresh_list, null, false);
        setContentView(view);
        setTitle(R.string.title_feed);
        refreshLayout = view.findViewById(R.id.refresh_list);
        recyclerView = view.findViewById(R.id.recycler);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(TextRowAdapter.twoLines(posts, FeedDataModel::getTitle, FeedDataModel::getDescription));
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        refreshLayout.setOnRefreshListener(this::loadFeed);
        loadFeed();
    }

    private void loadFeed() {
        refreshLayout.setRefreshing(true);
        feedViewModel.getFeed(ALL_COURSES, this, true, 0, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFeedLoaded(Object data) {
        refreshLayout.setRefreshing(false);
        posts.clear();
        if (data != null) {
            posts.addAll((List<FeedDataModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String message) {
        refreshLayout.setRefreshing(false);
        super.onMessage(message);
    }
}
