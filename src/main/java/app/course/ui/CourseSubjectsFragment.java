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

import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MultiCallback;
import listeners.RecordedListener;

/**
 * The subjects of a bought course (argument "courseId"); pulling down asks again (MultiCallback
 * 18); a tap opens the subject's topics.
 */
public class CourseSubjectsFragment extends BaseFragment implements RecordedListener {

    public RecordedViewModel courseViewModel;
    public String courseId;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public final List<YoutubeClassStudyModel> subjects = new ArrayList<>();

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
        recyclerView.setAdapter(new SubjectAdapter());
        refreshLayout.setOnRefreshListener(new MultiCallback(this, 18));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        subjects.clear();
        if (data != null) {
            subjects.addAll((List<YoutubeClassStudyModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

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

    final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            YoutubeClassStudyModel subject = subjects.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(subject.getTitle());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), PaidCourseTopicActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("subjectid", subject.getSubjectid());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }
    }
}
