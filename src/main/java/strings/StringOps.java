package strings;

/**
 * Null-safe equality of two tab titles or flags: two nulls are equal, a null and a value are not.
 */
public final class StringOps {

    private StringOps() {
    }

    public static boolean textEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
