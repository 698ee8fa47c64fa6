package collections;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers of the screens. */
public final class ListUtils {

    private ListUtils() {
    }

    /** A new, growable list holding the elements in order (an empty array gives an empty list). */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
