/*
 * Binds each featured offer to a row and reports the tapped offer through
 * FeaturedDiscountListener. The offer line is built by wrapping the data model in a DiscountModel
 * on every bind, and the expiry line is shown or hidden row by row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import listeners.FeaturedDiscountListener;
import utils.AppUtils;

/**
 * The featured offers of a course as a horizontal strip: coupon code, offer ("Flat 10% OFF") and
 * expiry. Tapping an offer hands it to the screen.
 */
public final class FeaturedDiscountAdapter extends RecyclerView.Adapter<FeaturedDiscountAdapter.ViewHolder> {

    public final FeaturedDiscountListener listener;
    public final List<FeaturedDiscountDataModel> list;

    public FeaturedDiscountAdapter(FeaturedDiscountListener listener, List<FeaturedDiscountDataModel> list) {
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_discount_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeaturedDiscountDataModel model = list.get(position);
        holder.code.setText(model.getCouponCode());
        // A fresh DiscountModel is made on each bind, and the row keeps only the resulting text.
        holder.offer.setText(new DiscountModel(model).getCouponMessage());
        // Both branches set visibility because holders are recycled: a row hidden for an offer
        // with no expiry would otherwise stay hidden for the next offer that has one.
        if (AppUtils.isNullOrEmpty(model.getExpiryDate())) {
            holder.expiry.setVisibility(View.GONE);
        } else {
            holder.expiry.setVisibility(View.VISIBLE);
            holder.expiry.setText("Valid till " + model.getExpiryDate());
        }
        // Replaced on each bind so the lambda captures the offer now in this row, not the one it
        // held before recycling.
        holder.itemView.setOnClickListener(v -> listener.onFeaturedDiscountSelected(model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView offer;
        final TextView expiry;

        ViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.featured_discount_code);
            offer = view.findViewById(R.id.featured_discount_offer);
            expiry = view.findViewById(R.id.featured_discount_expiry);
        }
    }
}
