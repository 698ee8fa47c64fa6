package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FreeClassModel;

import app.ui.click.ViewClickDispatcher;
import listener.FreeClassListener;

import java.util.List;

/** Free classes by title; a tap plays the class (ViewClickDispatcher case 18). */
public class FreeClassAdapter extends RecyclerView.Adapter<FreeClassAdapter.ViewHolder> {

    public final Activity activity;
    public final List<FreeClassModel> classes;
    public final FreeClassListener listener;

    public FreeClassAdapter(Activity activity, List<FreeClassModel> classes, FreeClassListener listener) {
        this.activity = activity;
        this.classes = classes;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FreeClassModel freeClass = classes.get(position);
        holder.title.setText(freeClass.getTitle());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, freeClass, 18));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
