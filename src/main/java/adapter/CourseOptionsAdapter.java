package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** Courses to choose from by name; a tap makes the course current and opens its details (ViewClickDispatcher case 8). */
public class CourseOptionsAdapter extends RecyclerView.Adapter<CourseOptionsAdapter.ViewHolder> {

    /** The screen that shows the current course's details. */
    public interface Host {
        void openCourseDetail();
    }

    public final Host activity;
    public final CourseViewModel courseViewModel;
    public final List<CourseModel> courses;

    public CourseOptionsAdapter(Host activity, CourseViewModel courseViewModel, List<CourseModel> courses) {
        this.activity = activity;
        this.courseViewModel = courseViewModel;
        this.courses = courses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, course, 8));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
