/*
 * A typed view binding for a layout whose root is a LinearLayout holding a LinearLayout named
 * container and a TextView named label. bind looks both children up by id and stops at the first
 * one absent, so callers never receive a binding with null fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class ItemBinding {

    /**
     * The inflated root itself, which getRoot returns.
     */
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final TextView label;

    private ItemBinding(LinearLayout rootView, LinearLayout container, TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                // A break skips the successful return and falls to the error path below, with id
                // still naming the failed lookup.
                break missingId;
            }
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // rootView is cast without a check, so binding a view whose root is not a LinearLayout
            // throws ClassCastException.
            return new ItemBinding((LinearLayout) rootView, container, label);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
