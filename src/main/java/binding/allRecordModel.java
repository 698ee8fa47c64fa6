package binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ToolbarBinding;

/**
 * View holder of a screen with a toolbar over one fragment container (variant 1:
 * activity_quiz_test_series). The slots are typed Object; callers cast them to the view they hold.
 */
public final class allRecordModel {
    public final int variant;
    public final Object root;
    public final Object fragmentContainer;
    public final Object toolbar;

    public allRecordModel(ConstraintLayout root, FrameLayout fragmentContainer, ToolbarBinding toolbar, int variant) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.variant = variant;
    }
}
