package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.ArrayList;
import java.util.List;
/**
 * The subjects of an exam's free classes; a tap opens the subject's classes (b_2 case 17).
 */
public class YoutubeSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final android.content.Context context;
    /** The exam the subjects belong to. */
    public final String examId;
    public final List<YoutubeClassStudyModel> items = new ArrayList<>();

    public YoutubeSubjectAdapter(android.content.Context context, String examId) {
        this.context = context;
        this.examId = examId;
    }

    public void setItems(List<YoutubeClassStudyModel> list) {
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
        YoutubeClassStudyModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 17));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
