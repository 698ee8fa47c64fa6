/*
 * Shows notes in two-line rows of the platform's simple_list_item_2 layout, with the title in
 * text1 and the price label in text2. The list is held by reference, so after the caller changes
 * its contents it must call j() for the rows to redraw. scrollTitle is fixed when the adapter is
 * built, so either every row of one adapter scrolls its title or none does.
 */
package adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Notes of one category: title, and the price or "Free". When scrollTitle is set, long titles
 * scroll as a marquee instead of being cut.
 */
public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    public final Activity activity;
    public final List<StudyModel> notes;
    public final boolean scrollTitle;

    public NotesAdapter(Activity activity, List<StudyModel> notes, boolean scrollTitle) {
        this.activity = activity;
        this.notes = notes;
        this.scrollTitle = scrollTitle;
    }

    /** Redraws every row after the list was replaced. */
    public void j() {
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        StudyModel note = notes.get(position);
        holder.title.setText(note.getTitle());
        if (scrollTitle) {
            holder.title.setSingleLine(true);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee without end. setSelected(true) is needed because a
            // marquee only runs on a view that is selected or focused.
            holder.title.setMarqueeRepeatLimit(-1);
            holder.title.setSelected(true);
        }
        // Example: freeStatus "1" gives "Free", while freeStatus "0" with price "250" gives "₹
        // 250". A null freeStatus is not "1", so that row shows the price.
        holder.price.setText("1".equals(note.getFreeStatus()) ? "Free" : "\u20b9 " + note.getPrice());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;

        public NoteViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            price = view.findViewById(android.R.id.text2);
        }
    }
}
