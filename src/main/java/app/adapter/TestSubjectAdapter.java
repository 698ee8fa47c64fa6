/*
 * Shows the subjects of a test series as item_test_series_subject rows. Each row has the subject's
 * name and a logo that Glide loads from the subject's logo link. The whole row is the tap target.
 * Each bind gives it a new MultiClickListener with code 3, holding this adapter and the subject.
 * That listener carries the tap to Listener.onSubjectSelected through the adapter's listener
 * field. The list is the caller's, held by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * The subjects of a test series, each with its logo. A tap goes through MultiClickListener case 3
 * to listener.onSubjectSelected.
 */
public class TestSubjectAdapter extends RecyclerView.Adapter<TestSubjectAdapter.Holder> {

    /** The screen listing the subjects. */
    public interface Listener {
        /**
         * Receives the subject bound to the tapped row.
         */
        void onSubjectSelected(TestSeriesSubjectDataModel subject);
    }

    public final Context context;
    public final Listener listener;
    public final List<TestSeriesSubjectDataModel> list;

    public TestSubjectAdapter(Context context, Listener listener, List<TestSeriesSubjectDataModel> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_test_series_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TestSeriesSubjectDataModel subject = list.get(position);
        holder.name.setText(subject.getSubjectName());
        // Glide loads into the recycled image view and replaces any earlier request for that view,
        // so a recycled row does not end up showing the previous subject's logo.
        Glide.with(context).load(subject.getSubjectLogo()).into(holder.logo);
        // The listener is made fresh on each bind, so a recycled row reports the subject it now
        // shows.
        holder.itemView.setOnClickListener(new MultiClickListener(this, subject, 3));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.subject_logo);
            name = view.findViewById(R.id.subject_name);
        }
    }
}
