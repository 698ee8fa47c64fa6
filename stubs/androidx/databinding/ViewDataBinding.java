// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * The views of a bound layout by slot (the library's mapBindings, shrunk to P): a view tagged
     * "layout/..._N" or "binding_N" goes to slot N, any other view whose id the index names goes
     * to that id's slot.
     */
    protected static Object[] P(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String) {
            String name = (String) tag;
            if (name.startsWith("layout") && name.lastIndexOf('_') > 0) {
                slot = parseSlot(name.substring(name.lastIndexOf('_') + 1));
            } else if (name.startsWith("binding_")) {
                slot = parseSlot(name.substring("binding_".length()));
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseSlot(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** executeBindings (K): writes the bound values into the views; a binding without expressions has none. */
    public void K() {
    }

    /** hasPendingBindings (M): whether a change still waits for K; a binding without expressions has none. */
    public boolean M() {
        return false;
    }

    /** requestRebind (Q): the pending changes go into the views now. */
    protected void Q() {
        if (M()) {
            K();
        }
    }

    /**
     * notifyChange (F): tells the binding's property observers that its values changed; the
     * bindings of this app take no observers, so the views themselves are refreshed by Q.
     */
    protected void F() {
    }
}
