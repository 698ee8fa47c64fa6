/*
 * Lists a course's live and upcoming classes in the refreshable list set up by
 * RefreshableFragment. refreshData gets the view model, shows the spinner and asks for the
 * classes. onFreeClassesLoaded replaces the classes list with the answer, and onError keeps the
 * old rows. Each row shows a class title, and tapping it opens YoutubePlayerActivity with that
 * class.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.dispatch.MultiCallback;
import d3.FreeCoursesListener;

/**
 * The live and upcoming classes of a course (argument "courseId"); pulling down asks again
 * (MultiCallback 15); a tap plays the class.
 */
public class LiveVideosFragment extends RefreshableFragment implements FreeCoursesListener {

    public static final int REFRESH_CODE = 0;

    public FreeCoursesViewModel liveViewModel;
    public String courseId;
    /**
     * Final and handed to the adapter, so each load clears and refills it instead of replacing it.
     */
    public final List<FreeClassModel> classes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before the views are built. With no arguments courseId stays null, and null is
            // what refreshData passes on.
            courseId = getArguments().getString("courseId");
        }
        // recyclerView is used here only after this call returns, so the base class's onCreateView
        // must have set it by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each row shows the class title, and a tap passes that class to play.
        recyclerView.setAdapter(TextRowAdapter.of(classes, FreeClassModel::getTitle, this::play));
        return view;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiCallback(this, 15);
    }

    @Override
    public void refreshData() {
        // The provider returns the same view model for this fragment on each refresh, so calling
        // it here again does not create a new one.
        liveViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        showLoading();
        liveViewModel.getLiveAndUpcomingVideos(courseId, this);
    }

    /** Shows the refresh indicator while the classes load. */
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onFreeClassesLoaded(List<FreeClassModel> data) {
        refreshLayout.setRefreshing(false);
        classes.clear();
        // A null answer leaves the list empty, which shows the empty view.
        if (data != null) {
            classes.addAll(data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // Keeps the classes already shown after a failure; the empty view appears only when there
        // are none.
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data) {
        // Not used by this list, but it still stops the spinner.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data) {
        refreshLayout.setRefreshing(false);
    }

    /** Plays the class in the YouTube player. */
    public void play(FreeClassModel liveClass) {
        Intent intent = new Intent(requireContext(), YoutubePlayerActivity.class);
        // The player receives the class's video id and title as the "videoId" and "title" extras.
        intent.putExtra("videoId", liveClass.getVideoId());
        intent.putExtra("title", liveClass.getTitle());
        startActivity(intent);
    }
}
