package collection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List copies for the adapters: each screen hands its adapter a fresh ArrayList, never the list
 * the view model delivered.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> ArrayList<T> copyList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
