package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tornevo.new_atulya_academy.R;

/**
 * The "no data" panel included by list screens. Screens name the panel no, noDataLayout or root,
 * and its message tv1, tvNoDataText or noDataText: each pair of names holds the same view.
 */
public final class NoDataBinding {

    public final RelativeLayout root;
    public final RelativeLayout no;
    public final RelativeLayout noDataLayout;

    public final TextView noDataText;
    public final TextView tv1;
    public final TextView tvNoDataText;

    private NoDataBinding(RelativeLayout root, TextView noDataText) {
        this.root = root;
        this.no = root;
        this.noDataLayout = root;
        this.noDataText = noDataText;
        this.tv1 = noDataText;
        this.tvNoDataText = noDataText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoDataBinding bind(@NonNull View rootView) {
        int id = R.id.no_data_text;
        TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noDataText == null) {
            String missingName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        return new NoDataBinding((RelativeLayout) rootView, noDataText);
    }

    /** The whole panel, shown or hidden by the list screens (FolderAllCoursesFragment). */
    public RelativeLayout getNoData() {
        return root;
    }

    /** The panel's message text. */
    public TextView getNoDataMessage() {
        return noDataText;
    }
}
