// Stand-in for Firebase Realtime Database's ChildKey (firebase-database internal, package shrunk to ud; not served here): one key of a path, in Firebase key order.
package ud;

public final class ChildKey implements Comparable<ChildKey> {

    /** The key's text (the field the app's inlined code reads). */
    public final String w;

    private ChildKey(String key) {
        this.w = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return w;
    }

    private Integer intValue() {
        try {
            return Integer.parseInt(w);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keys that are 32-bit integers first (by value), then the rest by string order. */
    @Override
    public int compareTo(ChildKey other) {
        Integer a = intValue(), b = other.intValue();
        if (a != null && b != null) return Integer.compare(a, b);
        if (a != null) return -1;
        if (b != null) return 1;
        return w.compareTo(other.w);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && w.equals(((ChildKey) o).w);
    }

    @Override
    public int hashCode() {
        return w.hashCode();
    }

    @Override
    public String toString() {
        return w;
    }
}
