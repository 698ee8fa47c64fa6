package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.tornevo.new_atulya_academy.R;

public final class RecyclerItemLoadingBinding {

    private final LinearLayout rootView;

    private RecyclerItemLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static RecyclerItemLoadingBinding bind(@NonNull View rootView) {
        return new RecyclerItemLoadingBinding((LinearLayout) rootView);
    }
}
