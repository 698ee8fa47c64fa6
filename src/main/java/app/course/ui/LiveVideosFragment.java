package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MultiCallback;
import d3.FreeCoursesListener;

/**
 * The live and upcoming classes of a course (argument "courseId"); pulling down asks again
 * (MultiCallback 15); a tap plays the class.
 */
public class LiveVideosFragment extends BaseFragment implements FreeCoursesListener {

    public static final int REFRESH_CODE = 0;

    public FreeCoursesViewModel liveViewModel;
    public String courseId;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public final List<FreeClassModel> classes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        refreshLayout = view.findViewById(R.id.refresh_list);
        recyclerView = view.findViewById(R.id.recycler);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ClassAdapter());
        refreshLayout.setOnRefreshListener(new MultiCallback(this, 15));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        if (data != null) {
            classes.addAll(data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data) {
        refreshLayout.setRefreshing(false);
    }

    final class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FreeClassModel liveClass = classes.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(liveClass.getTitle());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), YoutubePlayerActivity.class);
                intent.putExtra("videoId", liveClass.getVideoId());
                intent.putExtra("title", liveClass.getTitle());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return classes.size();
        }
    }
}
