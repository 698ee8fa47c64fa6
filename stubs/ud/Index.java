// Stand-in for Firebase Realtime Database's Index (firebase-database internal, package shrunk to ud; not served here): the order of a query's children, by key or by the value at a child path.
package ud;

import md.Path;

public final class Index {

    /** Children in key order (orderByKey, and the default order here). */
    public static final Index KEY = new Index(null);

    private final Path childPath;

    private Index(Path childPath) {
        this.childPath = childPath;
    }

    /** orderByChild(path). */
    public static Index byChild(Path childPath) {
        return new Index(childPath);
    }

    /** Firebase value order: missing first, then false, true, numbers, strings; ties by key. */
    public int compare(ChildKey keyA, Node a, ChildKey keyB, Node b) {
        if (childPath != null) {
            int c = Integer.compare(rank(a.getChild(childPath)), rank(b.getChild(childPath)));
            if (c == 0) c = compareValues(a.getChild(childPath).getValue(), b.getChild(childPath).getValue());
            if (c != 0) return c;
        }
        return keyA.compareTo(keyB);
    }

    private static int rank(Node node) {
        Object v = node.isLeafNode() ? node.getValue() : null;
        if (node.isEmpty()) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Index && (childPath == null ? ((Index) o).childPath == null : childPath.equals(((Index) o).childPath));
    }

    @Override
    public int hashCode() {
        return childPath == null ? 0 : childPath.hashCode();
    }
}
