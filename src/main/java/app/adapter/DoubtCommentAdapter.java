/*
 * Shows a list of doubt comments in a RecyclerView, one card per comment. onCreateViewHolder
 * inflates the comment item layout, and the holder looks up its child views into a
 * ScreenLayoutBinding, throwing at once if one is absent. onBindViewHolder reads the comment at
 * the position from the held list and fills in the user name, the comment text and the datetime
 * passed through AppUtils.formatDateTime. It shows an image and an audio button only when the
 * comment has them, and shows the delete button only to the comment's author. Taps on delete,
 * image and audio go to dispatcher objects built around this adapter or the binding, together with
 * the comment.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScreenLayoutBinding;
import app.ui.click.AdapterClickDispatcher;
import app.ui.click.ViewClickDispatcher;
import autoPlay.EditTextHelper;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;
import g3.LoginManager;

import java.util.List;

public final class DoubtCommentAdapter extends RecyclerView.Adapter<DoubtCommentAdapter.DoubtCommentViewHolder> {
    /**
     * Callback set for the host screen. The delete and audio dispatchers receive this adapter
     * rather than the listener itself.
     */
    public final DoubtCommentListener listener;
    /**
     * Held by reference and public, not copied, so editing or replacing it changes what later
     * binds show. The RecyclerView only redraws after a notify call. A null list makes
     * getItemCount throw.
     */
    public List<DoubtCommentDataModel> doubtComments;

    @Override
    public DoubtCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder constructor throws a NullPointerException naming the first expected child id
        // this layout lacks, so the layout and the lookups must stay in step.
        View view = EditTextHelper.inflate(parent, R.layout.doubt_comment_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)");
        return new DoubtCommentAdapter.DoubtCommentViewHolder(view);
    }

    /**
     * Callbacks the host screen implements for links and audio records found in comments.
     */
    public interface DoubtCommentListener {
        void onUrlSelected(String url);

        void onRecordSelected(AllRecordModel model);

        // A comment's audio opens as a record (id, text and audio of the comment).
        default void openComment(AllRecordModel model) {
            onRecordSelected(model);
        }
    }

    @Override
    public void onBindViewHolder(DoubtCommentViewHolder holder, int position) {
        ScreenLayoutBinding binding = holder.binding;
        // The position is below getItemCount, so it indexes into the list as it stood when the
        // RecyclerView last counted it.
        DoubtCommentDataModel item = doubtComments.get(position);

        ((TextView) binding.binding).setText(item.getUserName());
        ((TextView) binding.firstView).setText(item.getComment());
        ((TextView) binding.fourthView).setText(AppUtils.formatDateTime(item.getDatetime()));
        // Each visibility is set in both branches because holders are recycled: a row that once
        // showed text, an image or audio would otherwise keep showing that view for a comment
        // without it.
        if (AppUtils.isNullOrEmpty(item.getComment())) {
            ((TextView) binding.firstView).setVisibility(View.GONE);
        } else {
            ((TextView) binding.firstView).setVisibility(View.VISIBLE);
        }
        if (AppUtils.isNullOrEmpty(item.getImage())) {
            ((ImageView) binding.secondView).setVisibility(View.GONE);
        } else {
            // Glide is scoped to the card root view, so the request follows that view's lifecycle.
            // The load only runs when getImage is not null or empty.
            Glide.with((CardView)binding.extraView).load(item.getImage()).into((ImageView) binding.secondView);
            ((ImageView) binding.secondView).setVisibility(View.VISIBLE);
        }

        // Only the author of a comment sees its delete button
        if (Intrinsics.areEqual(item.getUserId(), LoginManager.getInstance().getUserId())) {
            ((ImageView) binding.fifthView).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.fifthView).setVisibility(View.GONE);
        }

        ((ImageView) binding.fifthView).setOnClickListener(new AdapterClickDispatcher(this, item, 8));
        ((ImageView) binding.secondView).setOnClickListener(new ViewClickDispatcher(binding, item, 12));

        // The click handler is attached only in the else branch. A view set to GONE takes no taps,
        // so the no-audio case needs no handler.
        if (AppUtils.isNullOrEmpty(item.getAudio())) {
            binding.imageView.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setOnClickListener(new com.amplifyframework.devmenu.b_2(item, this, 11));
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live list size on every call, so an empty list shows no rows.
        return doubtComments.size();
    }

    /**
     * Stores the list reference and the listener exactly as given; neither is null-checked here.
     */
    public DoubtCommentAdapter(List<DoubtCommentDataModel> list, DoubtCommentListener doubtCommentListener) {
        this.doubtComments = list;
        this.listener = doubtCommentListener;
    }

    public final class DoubtCommentViewHolder extends RecyclerView.ViewHolder {

        public final ScreenLayoutBinding binding;

        public DoubtCommentViewHolder(View itemView) {
            super(itemView);

            // Looks up every child view; the id of the first missing one is reported
            int missingId = R.id.audio;
            // Each lookup is nested so that it runs only after the previous view was found, and
            // missingId is moved forward before each lookup.
            ImageView audio = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.audio);
            if (audio != null) {
                missingId = R.id.comment;
                TextView comment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.comment);
                if (comment != null) {
                    // Worked case: if audio and comment are found but comment_image is not, the
                    // chain falls through with missingId still set to comment_image, and that name
                    // goes into the exception.
                    missingId = R.id.comment_image;
                    ImageView commentImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.comment_image);
                    if (commentImage != null) {
                        missingId = R.id.delete;
                        ImageView delete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.delete);
                        if (delete != null) {
                            missingId = R.id.dot;
                            ImageView dot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.dot);
                            if (dot != null) {
                                // The item layout's root must be a CardView or this cast throws
                                // ClassCastException. The same root is passed twice to the binding
                                // constructor.
                                CardView root = (CardView) itemView;
                                missingId = R.id.doubt_tile;
                                LinearLayout doubtTile = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.doubt_tile);
                                if (doubtTile != null) {
                                    missingId = com.tornevo.new_atulya_academy.R.id.time;
                                    TextView time = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.time);
                                    if (time != null) {
                                        missingId = R.id.username;
                                        TextView username = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.username);
                                        if (username != null) {
                                            this.binding = new ScreenLayoutBinding(root, audio, comment, commentImage,
                                                    delete, dot, root, doubtTile, time, username);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its full package:type/entry name, so the message
            // says which view the layout lacked.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
