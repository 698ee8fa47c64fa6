// Stand-in for Firebase Realtime Database's ImmutableTree (firebase-database internal, package shrunk to pd; not served here): a persistent tree of values by path.
package pd;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

import md.Path;
import ud.ChildKey;

public final class ImmutableTree<T> {

    private static final ImmutableTree<Object> EMPTY = new ImmutableTree<>(null, Collections.emptySortedMap());

    private final T value;
    private final SortedMap<ChildKey, ImmutableTree<T>> children;

    private ImmutableTree(T value, SortedMap<ChildKey, ImmutableTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    @SuppressWarnings("unchecked")
    public static <T> ImmutableTree<T> emptyInstance() {
        return (ImmutableTree<T>) EMPTY;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public T getValue() {
        return value;
    }

    public ImmutableTree<T> getChild(ChildKey key) {
        ImmutableTree<T> child = children.get(key);
        return child != null ? child : emptyInstance();
    }

    /** The value stored at path, null when none. */
    public T get(Path path) {
        return path.isEmpty() ? value : getChild(path.getFront()).get(path.popFront());
    }

    /** A new tree with value stored at path; this tree is left unchanged. */
    public ImmutableTree<T> set(Path path, T newValue) {
        if (path.isEmpty()) return new ImmutableTree<>(newValue, children);
        ChildKey front = path.getFront();
        TreeMap<ChildKey, ImmutableTree<T>> updated = new TreeMap<>(children);
        updated.put(front, getChild(front).set(path.popFront(), newValue));
        return new ImmutableTree<>(value, Collections.unmodifiableSortedMap(updated));
    }
}
