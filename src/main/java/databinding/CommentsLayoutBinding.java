/*
 * Binds either of two layouts without inflating anything itself, so the caller supplies an already
 * built root, which must be a LinearLayout for the cast to pass. bind probes comments_recycler
 * first. If it is found, the panel branch also requires comments_container and comments_action.
 * Otherwise, all six row views are required. Either branch throws a NullPointerException naming
 * the first id it could not find, and callers must test which shape they hold before using a
 * field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.new_atulya_academy.R;

/**
 * Two layouts share this class: the comments panel of the player screens (comments_layout) and
 * the live-video row (upcomingmycourserow). bind tells them apart by the comments list; the
 * fields of the other layout stay null. The panel's "all comments" button goes by four names.
 */
public final class CommentsLayoutBinding {

    private final LinearLayout rootView;

    // comments_layout
    public final RelativeLayout commentsContainer;
    public final RecyclerView commentsRecycler;
    /**
     * All four refer to the one Button found under comments_action, so a listener or text set
     * through any of them shows through the others.
     */
    public final Button commentsAction;
    public final Button actionButton;
    public final Button commentsButton;
    public final Button viewAllComments;

    // upcomingmycourserow
    public final TextView dateTime;
    public final LinearLayout itemLayout;
    public final ImageView pdfButton;
    public final LinearLayout rowLayout;
    public final ImageView thumbnail;
    public final TextView title;

    /**
     * Used only for the comments panel; the Button argument is stored under all four names, and
     * every row field is set to null.
     */
    private CommentsLayoutBinding(LinearLayout rootView, RelativeLayout commentsContainer,
            RecyclerView commentsRecycler, Button commentsAction) {
        this.rootView = rootView;
        this.commentsContainer = commentsContainer;
        this.commentsRecycler = commentsRecycler;
        this.commentsAction = commentsAction;
        this.actionButton = commentsAction;
        this.commentsButton = commentsAction;
        this.viewAllComments = commentsAction;
        this.dateTime = null;
        this.itemLayout = null;
        this.pdfButton = null;
        this.rowLayout = null;
        this.thumbnail = null;
        this.title = null;
    }

    /**
     * Used only for the row layout; every comments field is null, including the four button names.
     */
    private CommentsLayoutBinding(LinearLayout rootView, TextView dateTime, LinearLayout itemLayout,
            ImageView pdfButton, LinearLayout rowLayout, ImageView thumbnail, TextView title) {
        this.rootView = rootView;
        this.commentsContainer = null;
        this.commentsRecycler = null;
        this.commentsAction = null;
        this.actionButton = null;
        this.commentsButton = null;
        this.viewAllComments = null;
        this.dateTime = dateTime;
        this.itemLayout = itemLayout;
        this.pdfButton = pdfButton;
        this.rowLayout = rowLayout;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This probe decides the shape: found means comments panel, absent means row. A panel
            // whose recycler id is renamed would therefore be read as a row.
            id = R.id.comments_recycler;
            RecyclerView commentsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commentsRecycler != null) {
                // Inside this branch the remaining two views are required; a missing container or
                // action throws rather than falling back to the row shape.
                id = R.id.comments_container;
                RelativeLayout commentsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (commentsContainer == null) {
                    break missingId;
                }
                id = R.id.comments_action;
                Button commentsAction = (Button) ViewBindings.findChildViewById(rootView, id);
                if (commentsAction == null) {
                    break missingId;
                }
                return new CommentsLayoutBinding((LinearLayout) rootView, commentsContainer, commentsRecycler, commentsAction);
            }
            // Reached only when no comments_recycler exists. Worked case: a comments panel missing
            // its recycler gets here, finds no date_time, and is reported as missing date_time
            // rather than comments_recycler.
            id = R.id.date_time;
            TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }
            id = R.id.item_layout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.pdf_button;
            ImageView pdfButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pdfButton == null) {
                break missingId;
            }
            id = R.id.row_layout;
            LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Both shapes cast the root to LinearLayout, so either layout must use one as its top
            // view.
            return new CommentsLayoutBinding((LinearLayout) rootView, dateTime, itemLayout, pdfButton, rowLayout, thumbnail, title);
        }
        // The id holds whichever lookup failed last in the branch taken, so the message names a
        // row id or a panel id depending on the recycler probe.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
