package text;

/**
 * Null-safe equality of two values, as the screens compare tab titles, flags and stored strings:
 * two nulls are equal, a null and a value are not.
 */
public final class StringOps {

    private StringOps() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean textEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matchesValue(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isMatch(Object first, Object second) {
        return areEqual(first, second);
    }
}
