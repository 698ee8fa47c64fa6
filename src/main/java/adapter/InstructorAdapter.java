package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/** The instructors of a course (picture and name) on the course page. */
public class InstructorAdapter extends RecyclerView.Adapter<InstructorAdapter.ViewHolder> {

    public final List<InstructorDataItem> instructors;

    public InstructorAdapter(List<InstructorDataItem> instructors) {
        this.instructors = instructors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_drive_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, instructors.get(position));
        // A tap reports the instructor's id to the host (b_2 case 25).
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, holder, 25));
    }

    /** The instructor's name and picture in the row, and the row's instructor. */
    static void bind(ViewHolder holder, InstructorDataItem instructor) {
        holder.name.setText(instructor.getName());
        Glide.with(holder.itemView.getContext()).load(instructor.getPicture()).into(holder.picture);
        holder.item = instructor;
    }

    @Override
    public int getItemCount() {
        return instructors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView name;
        /** The instructor bound to this row. */
        public InstructorDataItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.thumbnail);
            name = itemView.findViewById(R.id.title);
        }
    }

    /** The host told which instructor was tapped (by id). */
    public interface Listener {
        void onItemSelected(String id);
    }

    /** Set by the host screen before rows are tapped. */
    public Listener listener;
}
