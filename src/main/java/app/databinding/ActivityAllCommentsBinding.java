/*
 * Binds the all-comments layout. inflate builds it with no parent and hands the root to bind,
 * which looks up each required child by id, wraps the included no-data and toolbar views in their
 * own bindings, and throws if any child is missing. The comment input is looked up last and set on
 * the binding after construction, since the private constructor does not take it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;
import binding.NoDataBinding;

public final class ActivityAllCommentsBinding {

    /**
     * Cast from the inflated root in bind, so the layout's root must be a LinearLayout or bind
     * throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView allComments;
    public final LinearLayout bottomLayout;
    public final NoDataBinding noData;
    public final TextView replyComment;
    public final ImageView send;
    public final TextView title;
    public final ToolbarBinding toolbar;

    private ActivityAllCommentsBinding(LinearLayout rootView, RecyclerView allComments, LinearLayout bottomLayout, NoDataBinding noData, TextView replyComment, ImageView send, TextView title, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.allComments = allComments;
        this.bottomLayout = bottomLayout;
        this.noData = noData;
        this.replyComment = replyComment;
        this.send = send;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and its layout params are not resolved
        // against a container; the caller adds it, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_all_comments, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityAllCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.all_comments;
            RecyclerView allComments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (allComments == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            // Bound only after the null check, so NoDataBinding.bind never receives a null view;
            // ToolbarBinding.bind below follows the same order.
            NoDataBinding noData = NoDataBinding.bind(noDataView);
            id = R.id.reply_comment;
            TextView replyComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (replyComment == null) {
                break missingId;
            }
            id = R.id.send;
            ImageView send = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // Looked up after toolbar, so when both are missing the message names toolbar; a
            // layout with every other view but no comment_input still fails here.
            id = R.id.comment_input;
            EditText commentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }
            ActivityAllCommentsBinding binding = new ActivityAllCommentsBinding((LinearLayout) rootView, allComments, bottomLayout, noData, replyComment, send, title, toolbar);
            // Assigned after the constructor returns; the field is not final, so code holding the
            // binding can reassign it.
            binding.commentInput = commentInput;
            return binding;
        }
        // getResourceName gives the full name in package:type/entry form; for example, when send
        // is absent the message ends in id/send.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The comment text box next to send. */
    public EditText commentInput;
}
