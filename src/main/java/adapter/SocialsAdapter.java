/*
 * Shows social links through an AsyncListDiffer: callers hand a new list to differ, the diff runs
 * off the main thread and the adapter is told only which cells changed. Every read here, for
 * binding and for the count, goes to differ.getCurrentList(); the adapter keeps no list of its
 * own. Each cell is element_social_link, inflated as a single TextView, and a tap passes the link
 * and the view's context to AppUtils.openLink.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.new_atulya_academy.R;

import java.util.Objects;

import utils.AppUtils;

/**
 * The drawer's social links (name and link from the server), one cell each; a tap opens the link.
 * The list is handed to differ; showNames false leaves the cells without their names.
 */
public class SocialsAdapter extends RecyclerView.Adapter<SocialsAdapter.ViewHolder> {
    public final boolean showNames;
    public final AsyncListDiffer<SocialLinksModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SocialLinksModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SocialLinksModel oldItem, @NonNull SocialLinksModel newItem) {
            // The link identifies an item: two entries with the same link count as one item even
            // if renamed, and Objects.equals lets a null link match another null.
            return Objects.equals(oldItem.getLink(), newItem.getLink());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SocialLinksModel oldItem, @NonNull SocialLinksModel newItem) {
            // Both shown fields must match for a cell to be left as it is; a new name on the same
            // link rebinds that cell in place.
            return Objects.equals(oldItem.getName(), newItem.getName()) && Objects.equals(oldItem.getLink(), newItem.getLink());
        }
    });

    public SocialsAdapter(boolean showNames) {
        this.showNames = showNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_social_link, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SocialLinksModel link = differ.getCurrentList().get(position);
        // With showNames false the text is set to empty rather than left untouched, so a recycled
        // cell never keeps an earlier name.
        holder.name.setText(showNames ? link.getName() : "");
        holder.itemView.setOnClickListener(v -> AppUtils.openLink(link.getLink(), v.getContext()));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast needs the layout's root to be a TextView; any other root throws
            // ClassCastException when the holder is made.
            name = (TextView) itemView;
        }
    }
}
