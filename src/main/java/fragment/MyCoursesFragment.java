package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListAdapter;
import app.course.ui.BaseFragment;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * My Courses (the drawer's page): the user's bought courses, as MainActivity fetched them
 * (CourseViewModel.fetchMyCourses keeps them as MY_COURSE_LIST). A row opens its course as the
 * other course rows do (CourseClickListener2).
 */
public class MyCoursesFragment extends BaseFragment implements CourseListAdapter.CourseListListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<CourseModel> courses = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getMyCourse();
        CourseListAdapter adapter = new CourseListAdapter(this, false);
        adapter.activity = this;
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.addItems(courses);
        view.findViewById(R.id.no_data_text).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The paid button of a row: the bought course opens. */
    @Override
    public void onItemShared(CourseModel course) {
        onItemOpened(course);
    }

    @Override
    public void onItemOpened(CourseModel course) {
        openCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
    }

    @Override
    public void onItemDeleted(CourseModel course) {
    }

    @Override
    public void onItemDownloaded(CourseModel course) {
    }
}
