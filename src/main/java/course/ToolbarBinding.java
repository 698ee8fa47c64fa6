package course;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The course-category screen's pager and the exam categories its pages show, in page order, so a
 * category's index is its page.
 */
public final class ToolbarBinding {

    public final ViewPager viewPager;
    public final List<String> categories;

    public ToolbarBinding(ViewPager viewPager, List<String> categories) {
        this.viewPager = viewPager;
        this.categories = categories;
    }
}
