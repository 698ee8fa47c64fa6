/*
 * Shows course names in the platform's single-line list row. Each bind sets the text and attaches
 * a ViewClickDispatcher that carries the adapter, the course and case 16. The listener, which also
 * meets CourseActionListener, is kept for the dispatched action to reach the screen.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import app.ui.click.ViewClickDispatcher;
import listener.CourseActionListener;

import java.util.List;

/** Folder courses by name; a tap shares the course (ViewClickDispatcher case 16). */
public class CourseActionAdapter extends RecyclerView.Adapter<CourseActionAdapter.ViewHolder> {

    /** The screen shares a course as a dynamic link, or by its name alone. */
    public interface Listener extends CourseActionListener {
        /**
         * Takes just the name, so a course can still be shared when no link is available.
         */
        void shareCourse(String courseName);
    }

    public final List<CourseModel> courses;
    public final Listener listener;

    public CourseActionAdapter(List<CourseModel> courses, Listener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stock single-line layout; its only text view has the id android.R.id.text1.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        // The dispatcher captures this row's course at bind time, so a recycled row gets a new one
        // each time it is bound.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, course, 16));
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
