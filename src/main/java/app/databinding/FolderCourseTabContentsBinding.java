/*
 * Holds the course tab screen's chat floating button, course name, tabs, nested toolbar binding
 * and view pager. They are stored as the constructor receives them, with no lookup or null check.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FolderCourseTabContentsBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final RelativeLayout rootView;

    public final FloatingActionButton chatRoom;
    public final TextView courseName;
    public final TabLayout tabs;
    public final ToolbarBinding toolbar;
    public final ViewPager viewPager;

    /**
     * The toolbar arrives as its own binding, so its views are reached through toolbar and not
     * directly on this class.
     */
    public FolderCourseTabContentsBinding(RelativeLayout rootView, FloatingActionButton chatRoom, TextView courseName, TabLayout tabs, ToolbarBinding toolbar, ViewPager viewPager, int variant) {
        this.rootView = rootView;
        this.chatRoom = chatRoom;
        this.courseName = courseName;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.variant = variant;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
