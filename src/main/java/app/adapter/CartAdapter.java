package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import utils.AppUtils;

/**
 * The add-ons (up-sells) offered with a course before checkout: each row has a check box, and
 * ticking or clearing it reports the add-on, the new state and the course to the screen. Add-ons
 * whose id is already in the screen's selection map start ticked.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * The screens take the toggle under different names; the defaults hand it on along the chain
     * onUpSellToggled, onUpSellItemChanged, onUpSellSelectionChanged, onUpSellCheckToggled,
     * onUpsellToggled, onUpSellItemChecked, so each screen gets it under the name it overrides.
     */
    public interface CartItemListener {
        default void onUpSellToggled(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
            onUpSellItemChanged(upSellModel, isChecked, courseModel);
        }

        default void onUpSellItemChanged(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
            onUpSellSelectionChanged(upSellModel, isChecked, courseModel);
        }

        default void onUpSellSelectionChanged(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
            onUpSellCheckToggled(upSellModel, isChecked, courseModel);
        }

        default void onUpSellCheckToggled(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
            onUpsellToggled(upSellModel, isChecked, courseModel);
        }

        default void onUpsellToggled(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
            onUpSellItemChecked(upSellModel, isChecked, courseModel);
        }

        /** Last name of the chain: a screen that overrides none of them keeps no selection. */
        default void onUpSellItemChecked(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
        }
    }

    /**
     * The add-on rows. Screens fill it under several names (submitList, b, addItems, setItems);
     * each replaces the rows and redraws the list.
     */
    public final class UpSellItems {
        private final List<CourseUpSellModel> items = new ArrayList<>();

        public void submitList(List<CourseUpSellModel> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        public void b(List<CourseUpSellModel> list) {
            submitList(list);
        }

        public void addItems(List<CourseUpSellModel> list) {
            submitList(list);
        }

        public void setItems(List<CourseUpSellModel> list) {
            submitList(list);
        }
    }

    public final CartItemListener listener;
    public final CourseModel courseModel;
    public final Map<String, String> selectedItems;
    public final UpSellItems differ = new UpSellItems();
    public final UpSellItems listDiffer = differ;
    public final UpSellItems cartItems = differ;
    public final UpSellItems itemList = differ;
    public final UpSellItems upSellList = differ;

    public CartAdapter(CartItemListener listener, CourseModel courseModel, Map<String, String> selectedItems) {
        this.listener = listener;
        this.courseModel = courseModel;
        this.selectedItems = selectedItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_upsell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseUpSellModel model = differ.items.get(position);
        holder.title.setText(model.getTitle());
        holder.price.setText("₹ " + model.getDiscountPrice());
        if (!AppUtils.isNullOrEmpty(model.getImage())) {
            AppUtils.loadImage(holder.itemView.getContext(), holder.image, model.getImage());
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
        }
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selectedItems != null && selectedItems.containsKey(model.getId()));
        holder.check.setOnCheckedChangeListener((button, checked) -> listener.onUpSellToggled(model, checked, courseModel));
    }

    @Override
    public int getItemCount() {
        return differ.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView image;
        final TextView title;
        final TextView price;

        ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cart_upsell_check);
            image = view.findViewById(R.id.cart_upsell_image);
            title = view.findViewById(R.id.cart_upsell_title);
            price = view.findViewById(R.id.cart_upsell_price);
        }
    }
}
