// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    /** The root view under the shrunk field name the app's adapters read. */
    public final View r0;

    protected ViewDataBinding(View root) {
        this.mRoot = root;
        this.r0 = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
