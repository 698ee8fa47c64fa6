/*
 * Shows the user's help requests in rows inflated from item_my_help, with three TextViews per row
 * filled directly from each request. When a request has no reply yet, the row shows the app's
 * pending-reply string instead of a blank line.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

/** The user's help requests: category, message and the team's reply. */
public final class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
    /**
     * The list is indexed at bind time, and the adapter neither copies nor changes it.
     */
    public final List<UserHelpDataModel> helps;

    public HelpAdapter(List<UserHelpDataModel> helps) {
        this.helps = helps;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_help, parent, false));
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        UserHelpDataModel help = helps.get(position);
        holder.category.setText(help.getCategory());
        holder.message.setText(help.getMessage());
        String reply = help.getReply();
        // Both null and "" count as no reply. The pending string is looked up through the row's
        // own context, so the adapter needs no Context field.
        holder.reply.setText(reply == null || reply.isEmpty() ? holder.reply.getContext().getString(R.string.misc_reply_pending) : reply);
    }

    @Override
    public int getItemCount() {
        return helps.size();
    }

    public static final class HelpViewHolder extends RecyclerView.ViewHolder {
        public final TextView category;
        public final TextView message;
        public final TextView reply;

        public HelpViewHolder(View view) {
            super(view);
            category = view.findViewById(R.id.my_help_category);
            message = view.findViewById(R.id.my_help_message);
            reply = view.findViewById(R.id.my_help_reply);
        }
    }
}
