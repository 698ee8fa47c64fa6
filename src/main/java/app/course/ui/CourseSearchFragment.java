package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CourseListAdapter;
import app.databinding.CourseSearchBinding;

import com.google.gson.Gson;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import listener.CourseListListener;
import listener.InstructorListener;
import listeners.SearchListener;

/**
 * The selected instructor's page (SELECTED_INSTRUCTOR): picture, name, description and the
 * instructor's courses, with a search over those courses (refreshResults asks the server,
 * SearchViewModel.search, and shows the courses found; clearing goes back to the page). A bought course opens in MyCourseActivity, any other one in the
 * course detail.
 */
public class CourseSearchFragment extends BaseFragment implements InstructorListener, CourseListListener, CourseListAdapter.CourseListListener, SearchListener {

    public CourseSearchBinding binding;
    public CourseViewModel viewModel;
    public SearchViewModel searchViewModel;
    public TextView noDataText;
    public String instructorId;
    public View loadingView;
    public TextView nameView;
    public ImageView pictureView;
    public TextView descriptionView;
    public TextView readMoreView;
    public CourseListAdapter coursesAdapter;
    public CourseListAdapter resultsAdapter;
    public final List<CourseModel> courses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        nameView = view.findViewById(R.id.instructor_name);
        pictureView = view.findViewById(R.id.instructor_picture);
        descriptionView = view.findViewById(R.id.instructor_description);
        readMoreView = view.findViewById(R.id.read_more);
        noDataText = view.findViewById(R.id.no_data_text);
        coursesAdapter = new CourseListAdapter(this, true);
        resultsAdapter = new CourseListAdapter(this, true);
        coursesAdapter.activity = this;
        resultsAdapter.activity = this;
        binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.coursesRecycler.setAdapter(coursesAdapter);
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchRecycler.setAdapter(resultsAdapter);
        ((EditText) binding.searchInput).setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshResults();
                return true;
            }
            return false;
        });
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        InstructorDataItem instructor = new Gson().fromJson(sharedPreferences.getString("SELECTED_INSTRUCTOR", ""), InstructorDataItem.class);
        instructorId = instructor == null ? null : instructor.getId();
        viewModel.getSelectedInstructor(this);
        viewModel.getInstructorCourses(this, instructorId);
    }

    /** Searches the instructor's courses for the typed text; the answer comes to the listener below. */
    public void refreshResults() {
        String query = ((EditText) binding.searchInput).getText().toString().trim();
        if (query.isEmpty()) {
            ((FrameLayout) binding.searchLayout).setVisibility(View.GONE);
            binding.mainLayout.setVisibility(View.VISIBLE);
            return;
        }
        searchViewModel.search(this, new SearchRequestModel(query, getClass().getSimpleName(), null, null, null, 0, instructorId));
    }

    /** A search began: the results page replaces the instructor's page. */
    @Override
    public void showLoading() {
        resultsAdapter.items.clear();
        resultsAdapter.notifyDataSetChanged();
        noDataText.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.GONE);
        ((FrameLayout) binding.searchLayout).setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCourses(Object data) {
        if (data != null) {
            resultsAdapter.addItems((List<CourseModel>) data);
        }
    }

    @Override
    public void onCoursesWithFolder(Object data) {
        onCourses(data);
    }

    /** No result found, no connection or a server error, in the results page. */
    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }

    /** The search asks for the first page only. */
    @Override
    public void onEndOfResults() {
    }

    // The instructor's page lists courses; recorded classes, test series and products found are
    // not shown here.
    @Override
    public void onFreeRecords(Object data) {
    }

    @Override
    public void onPaidRecords(Object data) {
    }

    @Override
    public void onTestSeries(Object data) {
    }

    @Override
    public void onProducts(Object data) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCoursesLoaded(Object data) {
        loadingView.setVisibility(View.GONE);
        courses.clear();
        courses.addAll((List<CourseModel>) data);
        coursesAdapter.items.clear();
        coursesAdapter.addItems(courses);
    }

    @Override
    public void onError() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSubscriptionCoursesLoaded(Object data) {
        onCoursesLoaded(data);
    }

    /** The paid button: the course is owned and opens. */
    @Override
    public void onItemShared(CourseModel course) {
        viewModel.setSelectedCourse(course);
        openMyCourse(course.getId(), course.getTest_series_id(), "1");
    }

    /** The action button of a course not bought: its detail, where it is bought. */
    @Override
    public void onItemDownloaded(CourseModel course) {
        onItemOpened(course);
    }

    @Override
    public void onItemOpened(CourseModel course) {
        viewModel.setSelectedCourse(course);
        showPaymentOptions();
    }

    @Override
    public void onItemDeleted(CourseModel course) {
    }
}
