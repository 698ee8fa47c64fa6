// Stand-in for Firebase Realtime Database's Path (firebase-database internal, package shrunk to md; not served here): a list of child keys from the root.
package md;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ud.ChildKey;

public class Path implements Comparable<Path> {

    private static final Path EMPTY = new Path(Collections.emptyList());

    private final List<ChildKey> keys;

    protected Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    public Path(String pathString) {
        List<ChildKey> parsed = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) parsed.add(ChildKey.fromString(key));
        }
        this.keys = Collections.unmodifiableList(parsed);
    }

    public static Path getEmptyPath() {
        return EMPTY;
    }

    /** The keys from the root. */
    public List<ChildKey> getKeys() {
        return keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The first key, null for the empty path. */
    public ChildKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    /** The path without its first key; the empty path stays empty. */
    public Path popFront() {
        return keys.isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    public Path child(ChildKey key) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.add(key);
        return new Path(Collections.unmodifiableList(joined));
    }

    /** Whether this path is the other or one of its ancestors. */
    public boolean contains(Path other) {
        return keys.size() <= other.keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    /** The path of to below from (from must contain to). */
    public static Path getRelative(Path from, Path to) {
        return new Path(to.keys.subList(from.keys.size(), to.keys.size()));
    }

    @Override
    public int compareTo(Path other) {
        int n = Math.min(keys.size(), other.keys.size());
        for (int i = 0; i < n; i++) {
            int c = keys.get(i).compareTo(other.keys.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) sb.append('/').append(key.asString());
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
