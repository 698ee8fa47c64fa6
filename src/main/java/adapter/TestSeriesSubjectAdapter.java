/*
 * Shows subjects through an AsyncListDiffer named listDiffer: the screen submits lists to it and
 * every read here goes through its current list. Items are the same when their subject ids match
 * and unchanged when equals says so, so the model's equals decides whether a cell rebinds. Each
 * cell is item_test_series_subject, with the name set as text and the logo loaded by Glide; a tap
 * passes the bound subject to the SubjectClickListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.new_atulya_academy.R;

/** The subject grid of a test or quiz series: logo and name; a tap goes to the listener. */
public class TestSeriesSubjectAdapter extends RecyclerView.Adapter<TestSeriesSubjectAdapter.SubjectHolder> {

    /** Told which subject was tapped. */
    public interface SubjectClickListener {
        void onSubjectClick(TestSeriesSubjectDataModel subject);
    }

    public final SubjectClickListener listener;
    public final AsyncListDiffer<TestSeriesSubjectDataModel> listDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<TestSeriesSubjectDataModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull TestSeriesSubjectDataModel oldItem, @NonNull TestSeriesSubjectDataModel newItem) {
            // getSubjectid() is dereferenced directly, so an old item with a null id throws
            // NullPointerException during the diff.
            return oldItem.getSubjectid().equals(newItem.getSubjectid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TestSeriesSubjectDataModel oldItem, @NonNull TestSeriesSubjectDataModel newItem) {
            // If the model does not override equals this is identity, and every item in a newly
            // built list counts as changed and rebinds.
            return oldItem.equals(newItem);
        }
    });

    public TestSeriesSubjectAdapter(SubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_series_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectHolder holder, int position) {
        final TestSeriesSubjectDataModel subject = listDiffer.getCurrentList().get(position);
        holder.name.setText(subject.getSubjectName());
        // Null and empty logo strings both take the else branch.
        if (subject.getSubjectLogo() != null && !subject.getSubjectLogo().isEmpty()) {
            Glide.with(holder.logo).load(subject.getSubjectLogo()).into(holder.logo);
        } else {
            // Clearing cancels any load still running for a recycled cell and removes its old
            // image, so a subject without a logo never shows another subject's one.
            Glide.with(holder.logo).clear(holder.logo);
        }
        // The lambda captures the subject bound here, so a tap reports that subject until the row
        // is bound again.
        holder.itemView.setOnClickListener(v -> listener.onSubjectClick(subject));
    }

    @Override
    public int getItemCount() {
        return listDiffer.getCurrentList().size();
    }

    public static final class SubjectHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public SubjectHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.subject_logo);
            name = itemView.findViewById(R.id.subject_name);
        }
    }
}
