package strings;

/** String join one-liner of the app. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
