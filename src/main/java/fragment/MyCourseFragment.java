/*
 * Lists the user's purchased courses with CourseListAdapter and sends each row action to the right
 * course screen. onViewCreated wires the views, takes the activity-scoped CourseViewModel and
 * observes the CourseTabs refresh counter. loadCourses shows the progress dialog and fetches
 * through the view model, which answers through onCoursesLoaded, onSubscriptionCoursesLoaded or
 * onError, each of which closes the dialog. onItemOpened picks between the folder-wise path and
 * openMyCourse, and both openCourse and onItemShared lead into it.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.adapter.CourseListAdapter;
import app.course.ui.BaseFragment;
import listener.CourseListListener;

/**
 * The user's purchased courses. A tap opens the course: folder-wise courses through the stored
 * SELECTED_FOLDER_COURSE and the folder contents screen, the others through MyCourseActivity.
 * Reloads whenever CourseTabs asks for a refresh.
 */
public class MyCourseFragment extends BaseFragment implements CourseListListener, CourseListAdapter.CourseListListener {

    public CourseViewModel viewModel;
    public CourseListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseListAdapter(this, false);
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
        // Taken from the activity, so this screen shares one CourseViewModel with the activity and
        // any other fragment that asks the activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        // Bound to the view's lifecycle, so the observer goes away with the view. LiveData hands
        // over the current count when the view starts, which triggers the first load without a
        // separate call.
        CourseTabs.Companion.getRefreshes().observe(getViewLifecycleOwner(), count -> loadCourses());
    }

    public void loadCourses() {
        showProgressDialog();
        viewModel.fetchMyCourses(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCoursesLoaded(Object data) {
        dismissProgressDialog();
        List<CourseModel> courses = (List<CourseModel>) data;
        // Clearing before adding makes a reload replace the rows instead of appending them, and
        // the empty text follows the new list.
        adapter.items.clear();
        adapter.addItems(courses);
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        dismissProgressDialog();
        // After a failure the earlier rows stay, and the empty text shows only if nothing had been
        // loaded before.
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubscriptionCoursesLoaded(Object data) {
        // Subscription courses replace the list in the same way as purchased ones.
        onCoursesLoaded(data);
    }

    /** The paid button of a row: the owned course opens. */
    @Override
    public void onItemShared(CourseModel course) {
        onItemOpened(course);
    }

    @Override
    public void onItemOpened(CourseModel course) {
        // Only the exact string "1" marks a folder-wise course; null or any other value takes the
        // else branch.
        if ("1".equals(course.getFolderWiseCourse())) {
            // The course is stored as JSON before the activity starts; apply() updates the
            // in-memory preferences at once, so a read from the same preferences finds it.
            sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
            startActivity(new Intent(getActivity(), FolderCourseTabContentsActivity.class));
        } else {
            viewModel.setSelectedCourse(course);
            // The selection goes into the shared view model first, and the paid flag is fixed at
            // "1" for every course on this list.
            openMyCourse(course.getId(), course.getTest_series_id(), "1");
        }
    }

    /** A row tap: folder-wise courses open in their tabs, as MainActivity.openCourseDetails opens them. */
    @Override
    public void openCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        if ("1".equals(course.getFolderWiseCourse())) {
            onItemOpened(course);
        } else {
            // Courses that are not folder-wise keep BaseFragment's behaviour, with the ids and
            // paid flag the adapter passed in.
            super.openCourse(course, courseId, testSeriesId, isPaid);
        }
    }

    @Override
    public void onItemDeleted(CourseModel course) {
    }

    @Override
    public void onItemDownloaded(CourseModel course) {
    }
}
