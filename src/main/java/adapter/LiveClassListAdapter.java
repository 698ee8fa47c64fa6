package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Live classes by title; a tap plays the class (b_2 case 24 puts its video id and title on
 * videoIntent and starts it).
 */
public class LiveClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /** The player screen every row opens. */
    public final Intent videoIntent;
    public final List<NavigationLiveClassDataModel> items = new ArrayList<>();

    public LiveClassListAdapter(Context context) {
        this.context = context;
        this.videoIntent = new Intent(context, YoutubePlayerActivity.class);
    }

    public void setItems(List<NavigationLiveClassDataModel> classes) {
        items.clear();
        if (classes != null) {
            items.addAll(classes);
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
        NavigationLiveClassDataModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 24));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
