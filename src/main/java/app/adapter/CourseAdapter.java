package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * The courses screen's list by course name. A tap opens the course through the screen's listener
 * (b_2 case 15), a long press shares it (CourseActionListener, action 3).
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    /** The screen opens a course; a course the user has not bought opens for buying. */
    public interface CourseListener {
        void openCourse(CourseModel course);

        void onPaidCourseClick(CourseModel course);

        void onUnpaidCourseClick(CourseModel course);
    }

    /** The screen shares a course as a link, or its name alone as text. */
    public interface ShareListener extends listener.CourseActionListener {
        void shareText(String text);
    }

    /** b_2's case that opens a course; CourseActionListener's share action (0 installments, 1 payment screen, 2 purchase). */
    private static final int OPEN = 15;
    private static final int SHARE = 3;

    public final CourseActivity activity;
    public final CourseViewModel viewModel;
    public final List<CourseModel> courses;
    public final CourseListener listener;
    public final ShareListener shareListener;

    public CourseAdapter(CourseActivity activity, CourseViewModel viewModel, List<CourseModel> courses, CourseListener listener, ShareListener shareListener) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.courses = courses;
        this.listener = listener;
        this.shareListener = shareListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, course, OPEN));
        CourseActionListener share = new CourseActionListener(this, course, SHARE);
        holder.itemView.setOnLongClickListener(v -> {
            share.onClick(v);
            return true;
        });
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
