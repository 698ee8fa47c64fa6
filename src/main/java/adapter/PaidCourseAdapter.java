/*
 * Binds a list of CourseModel entries to two-line rows from the platform layout
 * simple_list_item_2: the first line takes the course name and the second its price, both read at
 * bind time. The list is held by reference and never copied or edited here, so whoever owns it
 * must call the adapter's notify methods after changing it. Taps are not handled in this class but
 * by a ViewClickDispatcher built for each row with this adapter, the course and case number 22.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * Paid courses on the home screen, one line each (name and price). A tap opens a bought course,
 * else its pricing plans or purchase options.
 */
public final class PaidCourseAdapter extends RecyclerView.Adapter<PaidCourseAdapter.PaidCourseHolder> {
    public final MainActivity activity;
    public final List<CourseModel> courses;

    public PaidCourseAdapter(MainActivity activity, List<CourseModel> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public PaidCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // true would add it a second time and fail.
        return new PaidCourseHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PaidCourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        holder.price.setText(course.getPrice());
        // A new dispatcher is made on every bind, so a recycled row never keeps the course it
        // showed before.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, course, 22));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class PaidCourseHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;

        public PaidCourseHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the ids the platform layout gives its two lines.
            name = itemView.findViewById(android.R.id.text1);
            price = itemView.findViewById(android.R.id.text2);
        }
    }
}
