package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MatchedQuestion;

import java.util.ArrayList;
import java.util.List;
/**
 * Questions matched to a scanned text (their text); a tap hands the question to the listener (b_2 case 21).
 */
public class MatchedQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Listener listener;
    public final List<MatchedQuestion> items = new ArrayList<>();

    public MatchedQuestionAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<MatchedQuestion> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchedQuestion item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getOcrText());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 21));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told which matched question was tapped. */
    public interface Listener {
        void openMatchedQuestion(MatchedQuestion question);
    }
}
