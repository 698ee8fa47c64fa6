package bindings;

import android.view.View;

/**
 * Lookups for the generated *_ViewBinding classes: find a view that must be there and cast it to
 * the field's type, naming the field in the error when either fails.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = source.getContext().getResources().getResourceEntryName(id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation.");
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getContext().getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }
}
