/*
 * Lists a bought course's subjects as title rows and opens a subject's topics on a tap.
 * onCreateView reads courseId before the base view is built and the adapter is attached.
 * refreshData later sends that id to RecordedViewModel.getCourseSubjects. The answer comes back
 * through onCourseSubjectsLoaded, which refills the subjects list, notifies the adapter and shows
 * or hides the empty view. The other RecordedListener callbacks do nothing, because this page asks
 * only for subjects.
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

import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.dispatch.MultiCallback;
import listeners.RecordedListener;

/**
 * The subjects of a bought course (argument "courseId"); pulling down asks again (MultiCallback
 * 18); a tap opens the subject's topics.
 */
public class CourseSubjectsFragment extends RefreshableFragment implements RecordedListener {

    /**
     * Looked up again on every refresh; ViewModelProvider(this) gives back the same instance for
     * this fragment, so reassigning it does not create a second one.
     */
    public RecordedViewModel courseViewModel;
    public String courseId;
    /**
     * Final, and cleared and refilled in place on each load rather than replaced, with the adapter
     * notified afterwards.
     */
    public final List<YoutubeClassStudyModel> subjects = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Stays null when the argument is missing, and is then passed on as null to
            // getCourseSubjects and the topics intent.
            courseId = getArguments().getString("courseId");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each row shows getTitle of its subject, and a tap calls openTopics with that subject.
        recyclerView.setAdapter(TextRowAdapter.of(subjects, YoutubeClassStudyModel::getTitle, this::openTopics));
        return view;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiCallback(this, 18);
    }

    @Override
    public void refreshData() {
        courseViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        courseViewModel.getCourseSubjects(courseId, this);
    }

    @Override
    public void setLoading(boolean enabled) {
        refreshLayout.setRefreshing(enabled);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCourseSubjectsLoaded(Object data) {
        // Clearing first makes each answer replace the list, so a refresh does not append the same
        // subjects twice.
        subjects.clear();
        if (data != null) {
            // The cast is unchecked because the callback hands over an Object; a list of another
            // element type would only fail later, when an element is read.
            subjects.addAll((List<YoutubeClassStudyModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // Null data leaves the list empty, which shows the empty view; one or more subjects hide
        // it.
        emptyView.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Part of the shared RecordedListener contract, never requested by this page.
     */
    @Override
    public void onConceptsLoaded(Object data) {
    }

    @Override
    public void onFreeContentLoaded(Object data) {
    }

    @Override
    public void onRecordsLoaded(Object data) {
    }

    @Override
    public void onTopicsLoaded(Object data) {
    }

    /** The subject's topics. */
    public void openTopics(YoutubeClassStudyModel subject) {
        Intent intent = new Intent(requireContext(), PaidCourseTopicActivity.class);
        // The extras use the lowercase keys "courseid" and "subjectid", unlike the "courseId"
        // argument read in onCreateView.
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subject.getSubjectid());
        startActivity(intent);
    }
}
