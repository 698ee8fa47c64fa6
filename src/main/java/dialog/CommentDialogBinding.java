/*
 * Exposes the comment_dialog layout's text field. inflate creates the layout detached, with no
 * parent, and hands its root to bind, which looks up comment_edit_text under that root. If the
 * view is absent, bind throws a NullPointerException carrying the id's resource name; otherwise it
 * wraps the root, cast to LinearLayout, together with the field.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class CommentDialogBinding {

    private final LinearLayout rootView;

    public final EditText commentEditText;

    private CommentDialogBinding(LinearLayout rootView, EditText commentEditText) {
        this.rootView = rootView;
        this.commentEditText = commentEditText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Because attachToRoot is false, the caller must attach getRoot() itself, for example as a
        // dialog's content view.
        return bind(inflater.inflate(R.layout.comment_dialog, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static CommentDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comment_edit_text;
            EditText commentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new CommentDialogBinding((LinearLayout) rootView, commentEditText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
