/*
 * Lists the free classes of one exam subject and plays a tapped class in the YouTube player. The
 * exam and subject ids come from the intent. They go to the view model's getLive request with this
 * screen as listener, and the answer refills the class list behind the adapter. Each reload shows
 * the spinner first and every callback turns it off. The empty text appears only when the list
 * holds nothing.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.handlers.ResultDispatcher;
import app.ui.click.BaseActivity;
import d3.FreeCoursesListener;

/**
 * The free classes of one subject of an exam (extras "examid" and "subjectid"; the subject is asked
 * for as the list's type), pull to refresh; a tap plays the class.
 */
public class FreeCourseTopicActivity extends BaseActivity implements FreeCoursesListener {

    public String examId;
    public String subjectId;
    public FreeCoursesViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * The adapter is built over this list, so the list is refilled in place rather than replaced,
     * and the adapter is notified after each change.
     */
    public final List<FreeClassModel> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_refresh_list, null, false);
        setContentView(view);
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows its class's title, and a tap on a row calls play with that class.
        recyclerView.setAdapter(TextRowAdapter.of(classes, FreeClassModel::getTitle, this::play));
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 4));
        reloadTopics();
    }

    /** Asks the server for the subject's classes again. */
    public void reloadTopics() {
        refreshLayout.setRefreshing(true);
        // The ids are those read in onCreate; either may be null if its extra was missing.
        viewModel.getLive(examId, subjectId, this);
    }

    @Override
    public void onFreeClassesLoaded(List<FreeClassModel> data) {
        refreshLayout.setRefreshing(false);
        // A new answer replaces the old one fully; an empty answer clears the list and shows the
        // empty text.
        classes.clear();
        classes.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // On error the previous classes stay, so the empty text shows only if nothing was loaded
        // before.
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data) {
        // The data of these two answer types is not shown on this screen; only the spinner is
        // stopped.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data) {
        refreshLayout.setRefreshing(false);
    }

    /** Plays the class in the YouTube player. */
    public void play(FreeClassModel freeClass) {
        Intent intent = new Intent(FreeCourseTopicActivity.this, YoutubePlayerActivity.class);
        intent.putExtra("videoId", freeClass.getVideoId());
        intent.putExtra("title", freeClass.getTitle());
        startActivity(intent);
    }
}
