/*
 * Lists a teacher's paid courses. onCreateView reads the arguments, installs the inner adapter
 * over the shared courses list and makes ResultDispatcher case 8 the pull-to-refresh listener;
 * when a teacherId was passed it also starts the first load at once. Results come back through
 * onCoursesLoaded, which refills the list in place, or onError, which only stops the spinner. The
 * adapter reads courses directly, so the list is only changed in those callbacks, each followed by
 * a notify or an empty-view update.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.handlers.ResultDispatcher;
import listener.TeacherCourseListCallback;

/**
 * A teacher's paid courses (arguments "teacherId", and "param" to list the courses of a type
 * instead), pull to refresh.
 */
public class TeacherCoursesFragment extends BaseFragment implements TeacherCourseListCallback {

    public String teacherId;
    public String param;
    public CourseViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * Final and shared with the adapter, so it is cleared and refilled rather than replaced; a new
     * list would not be seen by the adapter.
     */
    public final List<TeacherPaidCourseModel> courses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId");
            param = getArguments().getString("param");
        }
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set once with the empty list, so getItemCount is 0 until the first result arrives.
        recyclerView.setAdapter(new TeacherCourseAdapter());
        // Scoped to this fragment, so each instance gets its own view model.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // One dispatcher serves both the pull gesture and the first load below.
        ResultDispatcher refresh = new ResultDispatcher(this, 8);
        refreshLayout.setOnRefreshListener(refresh);
        // Without a teacherId nothing loads until the user pulls.
        if (teacherId != null) {
            // Calling onRefresh directly does not show the spinner, unlike a real pull, so it is
            // switched on by hand first.
            refreshLayout.setRefreshing(true);
            refresh.onRefresh();
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCoursesLoaded(Object data) {
        refreshLayout.setRefreshing(false);
        courses.clear();
        // Null data gives an empty list; other data is cast unchecked and must be a List of
        // TeacherPaidCourseModel.
        if (data != null) {
            courses.addAll((List<TeacherPaidCourseModel>) data);
        }
        // The adapter is never null here, since onCreateView set it before any load began.
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // A failed load keeps the rows already shown; the empty text appears only when nothing has
        // loaded yet.
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner class, so it reads the fragment's courses list directly.
     */
    final class TeacherCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_drive_course, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used and the
            // row's views are found again on each bind.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TeacherPaidCourseModel course = courses.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(course.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.price)).setText(course.getPrice());
            // Glide loads the thumbnail into the row's image view.
            Glide.with(holder.itemView.getContext()).load(course.getThumbnail())
                    .into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }
    }
}
