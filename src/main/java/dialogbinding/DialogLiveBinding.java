/*
 * Wraps the dialog_live layout around its single edit_text field. inflate builds the layout
 * without a parent and hands its root to bind. bind finds edit_text under that root or throws
 * NullPointerException with the id's resource name; otherwise it casts the root to LinearLayout
 * and stores both views.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class DialogLiveBinding {

    private final LinearLayout rootView;

    public final EditText editText;

    private DialogLiveBinding(LinearLayout rootView, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here; callers place getRoot() into their dialog.
        return bind(inflater.inflate(R.layout.dialog_live, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static DialogLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            // A root other than a LinearLayout throws ClassCastException here.
            return new DialogLiveBinding((LinearLayout) rootView, editText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
