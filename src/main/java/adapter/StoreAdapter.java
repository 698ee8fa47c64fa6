/*
 * Binds ProductDataItem entries to the platform two-line row: the title on the first line, and on
 * the second the price after a rupee sign and a space. The product list is held by reference and
 * read on each bind, so its owner must notify after changing it. A tap builds an Intent to
 * StoreActivity from the held activity, carrying the product id under "id" and "is_notification"
 * set to false, and starts it.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/** Store products: title and price; a tap opens the product in StoreActivity. */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ProductViewHolder> {
    public final Activity activity;
    public final List<ProductDataItem> products;

    public StoreAdapter(Activity activity, List<ProductDataItem> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the held activity rather than the parent's context, so the row takes the
        // activity's theme.
        return new ProductViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductDataItem product = products.get(position);
        holder.title.setText(product.getTitle());
        holder.price.setText("\u20b9 " + product.getPrice());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, StoreActivity.class);
            intent.putExtra("id", product.getId());
            // Every launch from this list passes false here.
            intent.putExtra("is_notification", false);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;

        public ProductViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            price = view.findViewById(android.R.id.text2);
        }
    }
}
