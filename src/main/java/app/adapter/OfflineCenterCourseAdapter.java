package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.List;

import listener.CourseActionListener;

/**
 * Courses of an offline centre. Each row has two actions (OfflineCenterClickListener): pay in EMI
 * (action 0) and share (action 1). The row layout is the subclass's (adapter.OfflineCourseAdapter,
 * the list OfflineCenterCoursesActivity shows).
 */
public abstract class OfflineCenterCourseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The screen shares a course as a dynamic link, or by its name alone. */
    public interface CourseListener extends CourseActionListener {
        void shareCourse(String courseName);
    }

    public final Context context;
    public final List<OfflineCenterCourseModel> courses;
    public final CourseListener courseListener;

    protected OfflineCenterCourseAdapter(Context context, List<OfflineCenterCourseModel> courses, CourseListener courseListener) {
        this.context = context;
        this.courses = courses;
        this.courseListener = courseListener;
    }

    /** Attaches a row's EMI and share buttons. */
    protected final void bindActions(View emi, View share, OfflineCenterCourseModel course) {
        emi.setOnClickListener(new OfflineCenterClickListener(this, course, 0));
        share.setOnClickListener(new OfflineCenterClickListener(this, course, 1));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
