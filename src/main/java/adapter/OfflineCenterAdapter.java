/*
 * Shows an offline centre's courses in two-line rows of simple_list_item_2, with the name in text1
 * and the price in text2. The activity, the course list, the view model and the purchased ids are
 * all public final fields. Each bind gives the row a ViewClickDispatcher built with this adapter,
 * that row's course and case 28.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * Courses of an offline centre, one line each (name and price). purchasedIds holds the ids of the
 * courses the user bought; a tap selects the course in viewModel and buys or opens it.
 */
public final class OfflineCenterAdapter extends RecyclerView.Adapter<OfflineCenterAdapter.OfflineCenterHolder> {
    public final OfflineCenterCoursesActivity activity;
    public final List<OfflineCenterCourseModel> courses;
    public final CourseViewModel viewModel;
    public final List<String> purchasedIds;

    public OfflineCenterAdapter(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> courses, CourseViewModel viewModel, List<String> purchasedIds) {
        this.activity = activity;
        this.courses = courses;
        this.viewModel = viewModel;
        this.purchasedIds = purchasedIds;
    }

    @Override
    public OfflineCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfflineCenterHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(OfflineCenterHolder holder, int position) {
        OfflineCenterCourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        // The price is set exactly as given, with no currency sign, and a null price leaves the
        // line empty.
        holder.price.setText(course.getPrice());
        // The listener is set on every bind so that a recycled holder's click always carries the
        // course the row now shows.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, course, 28));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class OfflineCenterHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;

        public OfflineCenterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            price = itemView.findViewById(android.R.id.text2);
        }
    }
}
