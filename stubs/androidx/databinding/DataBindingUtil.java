// Stand-in for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime, not served here), with the obfuscated members the app's code calls (a = the mapper, b = bindToAddedViews; inflate as the purchases list calls it, with no attach flag).
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the generated binding of a layout through the app's mapper (DataBinderMapperImpl, the table the data-binding compiler writes for an app).
 */
public final class DataBindingUtil {

    /** The app's generated mapper from layout ids to their bindings, found by name as the library does. */
    public static DataBinderMapperImpl a = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * The binding of the views added to parent after its first startChildren children (the layout
     * that setContentView just put there).
     */
    public static ViewDataBinding b(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return a.getDataBinder(parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(i + startChildren);
        }
        return a.getDataBinder(views, layoutId);
    }

    /**
     * Inflates layoutId for parent (not attached; the list adds it) and returns its binding.
     */
    public static ViewDataBinding inflate(android.view.LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return a.getDataBinder(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
