package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of all instructors (picture and name); a tap reports the instructor's id to the host
 * (b_2 case 26).
 */
public class InstructorListListener extends RecyclerView.Adapter<InstructorListListener.ViewHolder> {

    public final List<InstructorDataItem> instructors = new ArrayList<>();
    /** The host told which instructor was tapped (by id). */
    public final InstructorAdapter.Listener listener;

    public InstructorListListener(InstructorAdapter.Listener listener) {
        this.listener = listener;
    }

    public void setInstructors(List<InstructorDataItem> list) {
        instructors.clear();
        if (list != null) {
            instructors.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_drive_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InstructorAdapter.bind(holder, instructors.get(position));
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, holder, 26));
    }

    @Override
    public int getItemCount() {
        return instructors.size();
    }

    /** A row as on the course page. */
    public static class ViewHolder extends InstructorAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
