/*
 * Shows job notification rows and loading rows in a RecyclerView. The items list holds
 * JobNotification entries and null placeholders. getItemViewType maps these to view types 0 and 1,
 * onCreateViewHolder builds the matching NotesViewHolder or LoadingViewHolder, and
 * onBindViewHolder fills only notification rows. Each notification row gets two click handlers:
 * the info button uses a HolderClickDispatcher with action 12, and the share area uses
 * com.amplifyframework.devmenu.b_2 with code 22. Callers fill the public list themselves and must
 * notify the adapter after changing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotesListContentBinding;
import app.databinding.RecyclerItemLoadingBinding;
import app.ui.click.HolderClickDispatcher;

import com.tornevo.core.model.JobNotification;
import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list has a raw type, and entries are cast to JobNotification only at bind time. Anything
     * else that is not null will fail with ClassCastException when its row is bound.
     */
    public final ArrayList items = new ArrayList<>();
    public final int mode;
    public final Activity activity;

    public NotesAdapter(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the notes layout. Every other type, which from getItemViewType
        // means 1, gets the loading layout.
        if (viewType == 0) {
            View v = android.support.v4.media.a_2.b(parent, R.layout.notes_list_content, parent, false);
            return new NotesViewHolder(v);
        }

        View v = android.support.v4.media.a_2.b(parent, R.layout.recycler_item_loading, parent, false);
        return new LoadingViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotesViewHolder holder1;
        // Loading rows have nothing to bind, so they are skipped.
        if (holder instanceof NotesViewHolder) {
            holder1 = (NotesViewHolder) holder;

            // A NotesViewHolder is bound only at positions that hold a non-null entry, since only
            // those get view type 0.
            JobNotification mItem = (JobNotification) items.get(position);

            holder1.binding.name.setText(mItem.getTitle());

            holder1.binding.infoButton.setOnClickListener(new HolderClickDispatcher(this, mItem, holder1, 12));
            holder1.binding.shareLayout.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, mItem, 22));
        }
    }

    // A null entry stands for the loading row
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) == null ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    public static final class NotesViewHolder extends RecyclerView.ViewHolder {

        public final NotesListContentBinding binding;

        public NotesViewHolder(View view) {
            super(view);

            // Looks up each required child in turn, setting id to the one being searched before
            // each lookup. The first missing child leaves its id in place for the error message
            // below.
            int id = com.tornevo.new_atulya_academy.R.id.icon;
            if (((ImageView) ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.icon)) != null) {
                id = R.id.info_button;
                LinearLayout infoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_button);
                if (infoButton != null) {
                    // The root view is passed twice to the binding, once as its root and once as
                    // its container argument.
                    LinearLayout root = (LinearLayout) view;
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        id = R.id.share;
                        ImageButton share = (ImageButton) ViewBindings.findChildViewById(view, R.id.share);
                        if (share != null) {
                            id = R.id.share_layout;
                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                            if (shareLayout != null) {
                                id = R.id.share_tv;
                                TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
                                if (shareText != null) {
                                    id = R.id.study_item_view_Btn;
                                    TextView viewButton = (TextView) ViewBindings.findChildViewById(view, R.id.study_item_view_Btn);
                                    if (viewButton != null) {
                                        this.binding = new NotesListContentBinding(root, infoButton, root, name, share, shareLayout, shareText, viewButton);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName gives the full "package:id/name" form. For example, if share_tv is
            // absent, id holds R.id.share_tv and the message ends in ":id/share_tv".
            String resName = view.getResources().getResourceName(id);
            String prefix = "Missing required view with ID: ";
            NullPointerException exception = new NullPointerException(String.valueOf(prefix.concat(resName)));
            throw exception;
        }
    }


    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            RecyclerItemLoadingBinding.bind(view);
        }
    }
}
