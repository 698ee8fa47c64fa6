package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/**
 * Live classes by title. A tap plays the class (ViewClickDispatcher case 13) through the one
 * player Intent the adapter keeps; openLiveClass does the same for b_2 case 19.
 */
public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.ViewHolder> {

    public final Activity activity;
    public final List<NavigationLiveClassDataModel> classes;
    public final Intent intent;

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> classes) {
        this.activity = activity;
        this.classes = classes;
        this.intent = new Intent(activity, YoutubePlayerActivity.class);
    }

    public void openLiveClass(NavigationLiveClassDataModel model) {
        intent.putExtra("model.getVideoId()", model.getVideoId());
        intent.putExtra("title", model.getTitle());
        activity.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NavigationLiveClassDataModel liveClass = classes.get(position);
        holder.title.setText(liveClass.getTitle());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, liveClass, 13));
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
