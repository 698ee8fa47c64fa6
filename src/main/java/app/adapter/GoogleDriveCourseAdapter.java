/*
 * Binds Drive course models to rows showing a thumbnail, a title and a price, with Glide loading
 * the thumbnail. The adapter serves two hosts: each constructor sets exactly one of activity or
 * teacherActivity and records which one through fromTeacherDetails. Each row's click listener is
 * given the adapter and the bound course.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * Drive course rows (thumbnail, title, price), on the Drive course screen or inside teacher
 * details; a click goes to GoogleDriveClickListener.
 */
public class GoogleDriveCourseAdapter extends RecyclerView.Adapter<GoogleDriveCourseAdapter.ViewHolder> {

    public final List<GoogleDriveCourseModel> courses;
    /**
     * This is null when the adapter was built for teacher details, so check fromTeacherDetails
     * before using it or teacherActivity.
     */
    public GoogleDriveCourseActivity activity;
    public TeacherDetailsActivity teacherActivity;
    /**
     * Fixed at construction: it is true only for the TeacherDetailsActivity constructor.
     */
    public final boolean fromTeacherDetails;

    public GoogleDriveCourseAdapter(GoogleDriveCourseActivity activity, List<GoogleDriveCourseModel> courses) {
        this.activity = activity;
        this.courses = courses;
        this.fromTeacherDetails = false;
    }

    public GoogleDriveCourseAdapter(TeacherDetailsActivity teacherActivity, List<GoogleDriveCourseModel> courses) {
        this.teacherActivity = teacherActivity;
        this.courses = courses;
        this.fromTeacherDetails = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_drive_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoogleDriveCourseModel course = courses.get(position);
        holder.title.setText(course.getTitle());
        holder.price.setText(course.getPrice());
        // Glide.with ties the request to the row's context, and into() on a recycled ImageView
        // replaces that view's earlier request, so a late thumbnail from a previous course does
        // not land in this row.
        Glide.with(holder.itemView.getContext()).load(course.getThumbnail()).into(holder.thumbnail);
        // A new listener on each bind pairs the row with the course now shown in it.
        holder.itemView.setOnClickListener(new GoogleDriveClickListener(this, course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
        }
    }
}
