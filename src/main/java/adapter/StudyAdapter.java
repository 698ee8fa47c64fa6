/*
 * Extends TextRowAdapter with case number 4, so it starts with its own empty item list and is
 * filled through setItems. It swaps in the two-line platform row: the base bind writes the title
 * into text1 and sets the click listener, then this class writes the price line into text2. The
 * listener is chosen per item: free items get a lambda that opens PdfViewerActivity, the rest fall
 * back to the base dispatcher with case 4.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.StudyModel;

/**
 * Study materials: the title over the price or "Free". A tap on a free one opens its PDF; on a paid
 * one, it opens it in StudyMaterialActivity (b_2 case 4).
 */
public class StudyAdapter extends TextRowAdapter<StudyModel> {

    public final android.app.Activity activity;

    public StudyAdapter(android.app.Activity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    protected String text(StudyModel item) {
        return item.getTitle();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must keep text1, since the base onBindViewHolder looks the title view up by
        // that id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs first so the title and listener are in place before the second line is set.
        super.onBindViewHolder(holder, position);
        StudyModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(free(item) ? "Free" : "\u20b9 " + item.getPrice());
    }

    private static boolean free(StudyModel item) {
        // Only the exact string "1" counts as free; null or any other value is treated as paid.
        return "1".equals(item.getFreeStatus());
    }

    @Override
    protected View.OnClickListener clickListener(StudyModel item) {
        if (!free(item)) {
            return super.clickListener(item);
        }
        return view -> {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            // The viewer gets the file link under "url" and the title under "title".
            intent.putExtra("url", item.getFileLink());
            intent.putExtra("title", item.getTitle());
            activity.startActivity(intent);
        };
    }
}
