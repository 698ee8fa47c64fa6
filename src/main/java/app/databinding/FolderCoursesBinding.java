/*
 * Holds the folder courses screen's root, fragment container, search holder, title and nested
 * toolbar binding exactly as the constructor receives them; getRoot hands back the root
 * LinearLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FolderCoursesBinding {

    private final LinearLayout rootView;

    public final FrameLayout container;
    public final RelativeLayout searchHolder;
    public final TextView title;
    /**
     * Nested binding; the toolbar's views are reached through it.
     */
    public final ToolbarBinding toolbar;

    public FolderCoursesBinding(LinearLayout rootView, FrameLayout container, RelativeLayout searchHolder, ImageView imageView3, TextView title, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.searchHolder = searchHolder;
        this.title = title;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
