/*
 * Loads and lists the topic titles of one subject of a purchased course. onCreate reads the course
 * and subject ids from the intent, wires a one-line text adapter to the topics list, and asks
 * RecordedViewModel for the topics with itself as the RecordedListener. The view model reports
 * progress through setLoading, which drives the pull-to-refresh spinner. It delivers the result to
 * onTopicsLoaded, which refills the same list the adapter reads.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.dispatch.MultiCallback;
import app.ui.click.BaseActivity;
import listeners.RecordedListener;

/**
 * The topics of one subject of a bought course (extras "courseid" and "subjectid"); pulling down
 * asks again (MultiCallback 6).
 */
public class PaidCourseTopicActivity extends BaseActivity implements RecordedListener {

    public RecordedViewModel topicRepository;
    public String courseId;
    public String subjectId;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * The adapter built in onCreate keeps this very list, so onTopicsLoaded must refill it in
     * place with clear then addAll rather than assign a new list.
     */
    public final List<YoutubeClassStudyModel> topics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_refresh_list, null, false);
        setContentView(view);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(TextRowAdapter.of(topics, YoutubeClassStudyModel::getTitle, null));
        topicRepository = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new MultiCallback(this, 6));
        topicRepository.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void setLoading(boolean enabled) {
        refreshLayout.setRefreshing(enabled);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onTopicsLoaded(Object data) {
        // A null result leaves the list empty, so the empty-text view shows instead of stale
        // topics from an earlier load.
        topics.clear();
        if (data != null) {
            topics.addAll((List<YoutubeClassStudyModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen requests only topics, so the other RecordedListener callbacks are left empty.
     */
    @Override
    public void onRecordsLoaded(Object data) {
    }

    @Override
    public void onConceptsLoaded(Object data) {
    }

    @Override
    public void onCourseSubjectsLoaded(Object data) {
    }

    @Override
    public void onFreeContentLoaded(Object data) {
    }
}
