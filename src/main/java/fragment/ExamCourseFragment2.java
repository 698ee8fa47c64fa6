/*
 * Reuses ExamCourseFragment's loading and callbacks and changes only the rows. After the parent
 * has set up the views and started the request, SubjectAdapter replaces its adapter over the same
 * classes list. Each row opens FreeCourseTopicActivity with the exam id and that row's subject id.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.model.YoutubeClassStudyModel;

/**
 * The subjects of one exam's free classes (arguments "examid" and "examName"), hosted by
 * FreeCourseActivity2; unlike ExamCourseFragment a tap opens the subject's classes.
 */
public class ExamCourseFragment2 extends ExamCourseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first: it assigns recyclerView and installs ClassAdapter, which the next
        // line then replaces.
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(new SubjectAdapter());
    }

    final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            YoutubeClassStudyModel subject = classes.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(subject.getTitle());
            // The subject is captured for each bound row, while examId is read from the field when
            // the row is clicked.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), FreeCourseTopicActivity.class);
                intent.putExtra("examid", examId);
                intent.putExtra("subjectid", subject.getSubjectid());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return classes.size();
        }
    }
}
