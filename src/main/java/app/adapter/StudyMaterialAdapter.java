/*
 * Shows StudyModel entries in the shared item_live_test_series layout. The layout's title view
 * holds the title, its counts view holds the price, and its buy view acts as the buy button. The
 * adapter keeps the caller's list by reference and does not copy it. Each bind gives both the row
 * and the buy view a new MultiClickListener with code 0. That listener holds the row's model and
 * this adapter, so a tap can reach the host screen through the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * Rows of study material: title and price. A tap goes through MultiClickListener case 0, which
 * opens the purchase of a paid item on its host screen.
 */
public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.Holder> {

    public final Context context;
    public final List<StudyModel> list;

    public StudyMaterialAdapter(Context context, List<StudyModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StudyModel model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.price.setText(model.getPrice());
        // The row and the buy button each get their own listener, built from the same model and
        // code, so both taps lead to the same action.
        holder.itemView.setOnClickListener(new MultiClickListener(model, this, 0));
        holder.buy.setOnClickListener(new MultiClickListener(model, this, 0));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final View buy;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.test_series_title);
            // In this adapter the counts view of the shared layout shows the price.
            price = view.findViewById(R.id.test_series_counts);
            buy = view.findViewById(R.id.test_series_buy);
        }
    }
}
