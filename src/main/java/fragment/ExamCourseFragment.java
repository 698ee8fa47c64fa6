/*
 * Loads the free YouTube study classes of one exam and lists their titles. onViewCreated reads the
 * arguments, wires the views of fragment_exam_course and attaches ClassAdapter over the shared
 * classes list. It then shows the progress dialog and asks FreeCoursesViewModel for the classes,
 * with itself as the listener. Each of the four callbacks dismisses the dialog, but only
 * onYoutubeClassStudyLoaded and onError change the list. The fields are public, so
 * ExamCourseFragment2 can swap the adapter over the same data.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.BaseFragment;
import d3.FreeCoursesListener;

/**
 * The free classes of one exam (arguments "examid" and "examName"), hosted by FreeCourseActivity.
 */
public class ExamCourseFragment extends BaseFragment implements FreeCoursesListener {
    /**
     * Both stay null without arguments: a null name shows as an empty title, while a null examId
     * is passed to the view model as it is.
     */
    public String examId;
    public String examName;
    public TextView titleView;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public FreeCoursesViewModel viewModel;
    /**
     * Changed in place and followed by notifyDataSetChanged, so whichever adapter reads it, this
     * class's or a subclass's, shows the refreshed items.
     */
    public final List<YoutubeClassStudyModel> classes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            examId = getArguments().getString("examid");
            examName = getArguments().getString("examName");
        }
        titleView = view.findViewById(R.id.exam_title);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        titleView.setText(examName == null ? "" : examName);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ClassAdapter());
        // Scoped to this fragment, so each exam screen gets its own view model instance.
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // The dialog opens before the request so that whichever callback answers can close it.
        showProgressDialog();
        viewModel.getYoutubeClassStudy(examId, this);
    }

    @Override
    public void onError() {
        dismissProgressDialog();
        // The old rows are cleared rather than kept, so a failed load ends with the empty text
        // showing.
        classes.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data) {
        dismissProgressDialog();
        classes.clear();
        // Replaces the list as a whole; for example, 3 loaded classes give 3 rows and hide the
        // empty text, while 0 classes show it.
        classes.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * These two callbacks only close the dialog, and this screen shows nothing from them.
     */
    @Override
    public void onFreeClassesLoaded(List<FreeClassModel> data) {
        dismissProgressDialog();
    }

    @Override
    public void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data) {
        dismissProgressDialog();
    }

    /**
     * Binds each class title into the platform's one-line row; the anonymous ViewHolder subclass
     * is needed because RecyclerView.ViewHolder is abstract.
     */
    final class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(classes.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return classes.size();
        }
    }
}
