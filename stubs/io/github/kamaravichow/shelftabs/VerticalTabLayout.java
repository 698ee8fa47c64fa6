// Stand-in for io.github.kamaravichow.shelftabs.VerticalTabLayout (ShelfTabs, not served on Maven Central).
package io.github.kamaravichow.shelftabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertical strip of tabs; the code only holds it as a view of a layout. */
public class VerticalTabLayout extends ScrollView {

    public VerticalTabLayout(Context context) {
        super(context);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
