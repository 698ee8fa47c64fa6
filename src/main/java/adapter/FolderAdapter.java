package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * Course folders, one line each with the folder's name. A tap opens that folder.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public final List<CourseModel> folders;
    public final FolderListener listener;

    public FolderAdapter(List<CourseModel> folders, FolderListener listener) {
        this.folders = folders;
        this.listener = listener;
    }

    public interface FolderListener {
        void openFolder(CourseModel folder);
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        CourseModel folder = folders.get(position);
        holder.title.setText(folder.getCourseName());
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, folder, 27));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public FolderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
