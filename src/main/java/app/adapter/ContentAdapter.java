package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;

import databinding.CommentsLayoutBinding;

import java.util.List;

/**
 * Content rows by title (upcomingmycourserow). A tap anywhere on a row, its thumbnail included,
 * is a click on the row's item layout (TouchClickListener), which goes to the screen's listener
 * with the row's position as the view's tag.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    public final List<String> titles;
    public final View.OnClickListener itemClickListener;

    public ContentAdapter(List<String> titles, View.OnClickListener itemClickListener) {
        this.titles = titles;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomingmycourserow, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.binding.title.setText(titles.get(position));
        holder.binding.itemLayout.setTag(position);
        holder.binding.itemLayout.setOnClickListener(itemClickListener);
        holder.binding.thumbnail.setOnTouchListener(new TouchClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final CommentsLayoutBinding binding;

        public ContentViewHolder(View view) {
            super(view);
            this.binding = CommentsLayoutBinding.bind(view);
        }
    }
}
