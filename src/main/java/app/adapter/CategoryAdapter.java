/*
 * Shows note categories as RecyclerView rows, one per NoteCategoryModel in the supplied list, each
 * labelled with its category text. The hosting activity serves as the inflation context and,
 * through a cast, as the NoteCategoryListener. Each row's tap goes to an ItemClickDispatcher built
 * with this adapter, the row's category and action code 25.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.listener.NoteCategoryListener;
import app.ui.click.ItemClickDispatcher;

import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public List<NoteCategoryModel> categories;
    public NoteCategoryListener listener;
    public Activity activity;

    public CategoryAdapter(Activity context, List<NoteCategoryModel> categories) {
        this.categories = categories;
        this.activity = context;
        // The activity must implement NoteCategoryListener, or construction fails with a
        // ClassCastException.
        listener = (NoteCategoryListener) context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CategoryViewHolder(ItemBinding.bind(inflater.inflate(R.layout.element_note_categorized, parent, false)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // onCreateViewHolder only ever creates CategoryViewHolder, so this cast matches every
        // holder handed back here.
        CategoryViewHolder holder = (CategoryViewHolder) holder1;

        // The list is held by reference and read at bind time, so callers that change it must
        // notify the adapter before the next layout.
        final NoteCategoryModel category = categories.get(position);
        ((TextView) holder.binding.label).setText(category.getCategory());
        ((LinearLayout) holder.binding.container).setOnClickListener(new ItemClickDispatcher(this, category, 25));

        // Alternating row colours
        ((LinearLayout) holder.binding.container).setBackgroundColor(activity.getResources().getColor(position % 2 == 0 ? R.color.white : R.color.background_list_grey));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;

        public CategoryViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
