package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.DoubtListDataModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** A student's doubts; a tap opens the doubt by its id (ViewClickDispatcher case 11). */
public class DoubtAdapter extends RecyclerView.Adapter<DoubtAdapter.ViewHolder> {

    /** The screen opens a doubt's thread. */
    public interface Listener {
        void openDoubt(String doubtId);
    }

    public final List<DoubtListDataModel> doubts;
    public final Listener listener;

    public DoubtAdapter(List<DoubtListDataModel> doubts, Listener listener) {
        this.doubts = doubts;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoubtListDataModel doubt = doubts.get(position);
        holder.title.setText(doubt.getDoubt());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, doubt, 11));
    }

    @Override
    public int getItemCount() {
        return doubts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
