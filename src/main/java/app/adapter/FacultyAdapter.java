/*
 * Binds faculty entries to rows showing a photo, a name and a designation, reading facultyList
 * directly on every bind and on every count. The list is public and mutable, so the adapter never
 * copies or owns the data it shows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * The faculties of a course (course detail page): photo, name and designation. facultyList starts
 * empty and is filled from outside; the caller notifies after changing it.
 */
public final class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.FacultyViewHolder> {

    /**
     * The reference is final, so callers fill or clear this same list rather than swapping in a
     * new one.
     */
    public final ArrayList<FacultyDataModel> facultyList = new ArrayList<>();

    public static final class FacultyViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView designation;

        FacultyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.faculty_image);
            name = view.findViewById(R.id.faculty_name);
            designation = view.findViewById(R.id.faculty_designation);
        }
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FacultyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        FacultyDataModel faculty = facultyList.get(position);
        holder.name.setText(faculty.getName());
        holder.designation.setText(faculty.getDesignation());
        // Uses the row's own context, so the adapter needs no context field of its own.
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, faculty.getImage());
    }

    @Override
    public int getItemCount() {
        return facultyList.size();
    }
}
