/*
 * Shows counselling offers, each with a title, a price and a Buy button, from the public items
 * list, which starts empty. The screen is expected to fill that list and refresh the adapter.
 * Pressing Buy writes the chosen model and its parsed id into fields of the activity, then calls
 * the activity's buy handler, so the handler depends on those fields.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * The counselling sessions on offer: title and price; Buy selects the session on the screen and
 * starts its checkout.
 */
public final class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.ViewHolder> {

    public final CounsellingActivity activity;
    /**
     * Public and mutable: the activity replaces or fills it and then has to notify the adapter
     * itself.
     */
    public ArrayList<CounsellingDataModel> items = new ArrayList<>();

    public CounsellingAdapter(CounsellingActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.counselling_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CounsellingDataModel model = items.get(position);
        holder.title.setText(model.getCTitle());
        // Prefixes the price text with a rupee sign and a space; a price of 499 shows as "₹ 499".
        holder.price.setText("₹ " + model.getCPrice());
        holder.buy.setOnClickListener(v -> {
            // Both fields are set before onBuyClicked runs, because the handler reads them rather
            // than receiving arguments.
            activity.selectedModel = model;
            // The id string must hold an int: "12" gives 12, while a non-numeric or null id throws
            // NumberFormatException before the buy handler is reached.
            activity.itemId = Integer.parseInt(model.getCId());
            activity.onBuyClicked();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final Button buy;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.counselling_item_title);
            price = view.findViewById(R.id.counselling_item_price);
            buy = view.findViewById(R.id.counselling_item_buy);
        }
    }
}
