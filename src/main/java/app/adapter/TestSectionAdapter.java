/*
 * Lists the chosen test sections in the shared item_live_test_series layout. The title view shows
 * the section title and the counts view shows its part title. The buy view is relabelled once per
 * holder and serves as the remove button. Each bind gives that button a MultiClickListener with
 * code 1, holding this adapter and the section; through it a tap reaches the Listener. Nothing in
 * this class removes a row or announces a change; the list is the caller's, held by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * The sections chosen for a test. A row's remove button goes through MultiClickListener case 1:
 * an optional section is removed by the listener, a mandatory one only shows a toast.
 */
public class TestSectionAdapter extends RecyclerView.Adapter<TestSectionAdapter.Holder> {

    /** The screen choosing the sections. */
    public interface Listener {
        /**
         * Receives the section bound to the row whose remove button was tapped.
         */
        void removeSection(TestSectionServerModel section);
    }

    public final Context context;
    public final Listener listener;
    public final List<TestSectionServerModel> list;

    public TestSectionAdapter(Context context, Listener listener, List<TestSectionServerModel> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TestSectionServerModel section = list.get(position);
        holder.title.setText(section.getSectionTitle());
        holder.part.setText(section.getPartTitle());
        // The listener is replaced on every bind, so a recycled row always acts on the section it
        // now shows.
        holder.remove.setOnClickListener(new MultiClickListener(this, section, 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView part;
        public final TextView remove;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.test_series_title);
            part = view.findViewById(R.id.test_series_counts);
            remove = view.findViewById(R.id.test_series_buy);
            // Set once when the holder is made, because every row of this adapter uses the buy
            // view as a remove button; onBindViewHolder does not set it again.
            remove.setText(R.string.remove_section);
        }
    }
}
