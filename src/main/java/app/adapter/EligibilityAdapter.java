/*
 * Shows each eligibility entry as a two-line platform row, with the title on top and, below it,
 * the kind of item plus the qualifying exam name when one is present. The list is read live on
 * every bind and count, so the caller owns it and must notify the adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.EligibilityListModel;

import java.util.List;

/**
 * Rows of the eligibility result: each course (type 1) or test series (type 2) the user is
 * eligible for, with the exam it qualifies for.
 */
public class EligibilityAdapter extends RecyclerView.Adapter<EligibilityAdapter.ViewHolder> {

    private final Context context;
    private final List<EligibilityListModel> eligibilityList;

    public EligibilityAdapter(Context context, List<EligibilityListModel> eligibilityList) {
        this.context = context;
        this.eligibilityList = eligibilityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EligibilityListModel model = eligibilityList.get(position);
        holder.title.setText(model.getTitle());
        // Only type 1 reads as Course; any other value, whether 2 or something else, falls through
        // to Test Series.
        String kind = model.getType() == 1 ? "Course" : "Test Series";
        // Only null drops the suffix, so type 1 with name X gives "Course - X", while an empty
        // name still gives "Course - ".
        holder.subtitle.setText(model.getEligibilityName() == null ? kind : kind + " - " + model.getEligibilityName());
    }

    @Override
    public int getItemCount() {
        return eligibilityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
