package androidx.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * App view binding shared by several small layouts (a root and two child views); variant says
 * which layout it was built from. It only sits in this package; it is not a navigation class.
 */
public final class i_2 implements ViewBinding {
    public final int variant;
    public final View x;
    public final View y;
    public final View z;

    public i_2(View root, View y, View z, int variant) {
        this.variant = variant;
        this.x = root;
        this.y = y;
        this.z = z;
    }

    /** Root of the layouts whose root is a LinearLayout. */
    public LinearLayout c() {
        return (LinearLayout) x;
    }

    /** Root of the layouts whose root is a RelativeLayout. */
    public RelativeLayout d() {
        return (RelativeLayout) x;
    }

    @Override
    public View getRoot() {
        return x;
    }
}
