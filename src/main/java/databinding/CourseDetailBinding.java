/*
 * Carries the root, a fragment container and the included toolbar of a course detail screen. It
 * also holds a caller-chosen variant number, and nothing is looked up or checked here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.databinding.ToolbarBinding;

public final class CourseDetailBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;
    public final ToolbarBinding toolbar;

    /**
     * Stores each argument unchecked; the variant value is kept exactly as passed, with no range
     * enforced.
     */
    public CourseDetailBinding(LinearLayout rootView, FrameLayout fragmentContainer, ToolbarBinding toolbar, int variant) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
