package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.tornevo.new_atulya_academy.R;

public final class ItemLoadingBinding {

    private final LinearLayout rootView;

    private ItemLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        return new ItemLoadingBinding((LinearLayout) rootView);
    }
}
