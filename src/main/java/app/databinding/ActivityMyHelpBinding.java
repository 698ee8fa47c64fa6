/*
 * Binds the help-requests layout by inflating it without a parent and finding its list and
 * empty-text views by id directly in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tornevo.new_atulya_academy.R;

/** Binding of activity_my_help: the list of the user's help requests. */
public final class ActivityMyHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    /** A RecyclerView. */
    public final View recyclerView;
    public final View emptyText;

    private ActivityMyHelpBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Plain findViewById with no null check: a missing id leaves the field null instead of
        // throwing, as the other bindings here do.
        this.recyclerView = rootView.findViewById(R.id.my_help_list);
        this.emptyText = rootView.findViewById(R.id.my_help_empty);
    }

    public static ActivityMyHelpBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_help, null, false);
        return new ActivityMyHelpBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
