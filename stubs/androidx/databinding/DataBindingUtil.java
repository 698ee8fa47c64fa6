// Stand-in for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime, not served here), with the obfuscated members the app's code calls (a = the mapper, b = bindToAddedViews; inflate as the purchases list calls it, with no attach flag).
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the generated binding of a layout through the app's mapper.
 */
public final class DataBindingUtil {

    /** The app's generated mapper from layout ids to their bindings, found by name as the library does. */
    public static Object a = mapper();

    private static Object mapper() {
        try {
            return Class.forName("androidx.databinding.DataBinderMapperImpl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static ViewDataBinding bind(Object views, Class<?> type, int layoutId) {
        try {
            return (ViewDataBinding) a.getClass().getMethod("getDataBinder", type, int.class).invoke(a, views, layoutId);
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("no generated binding for layout " + layoutId, e);
        }
    }

    private DataBindingUtil() {
    }

    /**
     * The binding of the views added to parent after its first startChildren children (the layout
     * that setContentView just put there).
     */
    public static ViewDataBinding b(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(parent.getChildAt(startChildren), View.class, layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(i + startChildren);
        }
        return bind(views, View[].class, layoutId);
    }

    /**
     * Inflates layoutId for parent (not attached; the list adds it) and returns its binding.
     */
    public static ViewDataBinding inflate(android.view.LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return bind(inflater.inflate(layoutId, parent, false), View.class, layoutId);
    }
}
