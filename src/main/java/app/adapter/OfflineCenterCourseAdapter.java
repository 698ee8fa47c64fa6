package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import listener.CourseActionListener;

/**
 * Courses of an offline centre with two actions per row (OfflineCenterClickListener): pay in EMI
 * (action 0) and share (action 1).
 */
public final class OfflineCenterCourseAdapter extends RecyclerView.Adapter<OfflineCenterCourseAdapter.ViewHolder> {

    /** The screen shares a course as a dynamic link, or by its name alone. */
    public interface CourseListener extends CourseActionListener {
        void shareCourse(String courseName);
    }

    public final Context context;
    public final List<OfflineCenterCourseModel> courses;
    public final CourseListener courseListener;

    public OfflineCenterCourseAdapter(Context context, List<OfflineCenterCourseModel> courses, CourseListener courseListener) {
        this.context = context;
        this.courses = courses;
        this.courseListener = courseListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_center_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineCenterCourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        holder.price.setText("₹ " + course.getPrice());
        holder.emi.setOnClickListener(new OfflineCenterClickListener(this, course, 0));
        holder.share.setOnClickListener(new OfflineCenterClickListener(this, course, 1));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final Button emi;
        final Button share;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.offline_center_course_name);
            price = view.findViewById(R.id.offline_center_course_price);
            emi = view.findViewById(R.id.offline_center_course_emi);
            share = view.findViewById(R.id.offline_center_course_share);
        }
    }
}
