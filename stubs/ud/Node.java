// Stand-in for Firebase Realtime Database's Node (firebase-database internal, package shrunk to ud; not served here): an immutable value tree, a leaf value or children by key.
package ud;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import md.Path;

public class Node {

    private final Object leafValue;
    private final SortedMap<ChildKey, Node> children;

    protected Node(Object leafValue, SortedMap<ChildKey, Node> children) {
        this.leafValue = leafValue;
        this.children = children;
    }

    /** A leaf holding a String, Long, Double or Boolean; null gives the empty node. */
    public static Node leaf(Object value) {
        return value == null ? EmptyNode.Empty() : new Node(value, Collections.emptySortedMap());
    }

    private static Node withChildren(SortedMap<ChildKey, Node> children) {
        return children.isEmpty() ? EmptyNode.Empty() : new Node(null, Collections.unmodifiableSortedMap(children));
    }

    public boolean isEmpty() {
        return leafValue == null && children.isEmpty();
    }

    public boolean isLeafNode() {
        return leafValue != null;
    }

    public SortedMap<ChildKey, Node> getChildren() {
        return children;
    }

    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child != null ? child : EmptyNode.Empty();
    }

    public Node getChild(Path path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    public Node updateImmediateChild(ChildKey key, Node node) {
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        if (node.isEmpty()) updated.remove(key); else updated.put(key, node);
        return withChildren(updated);
    }

    public Node updateChild(Path path, Node node) {
        if (path.isEmpty()) return node;
        ChildKey front = path.getFront();
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }

    /** The value as plain Java: the leaf value, a map of the children's values, or null when empty. */
    public Object getValue() {
        if (leafValue != null || children.isEmpty()) return leafValue;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) map.put(e.getKey().asString(), e.getValue().getValue());
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) return false;
        Node other = (Node) o;
        return (leafValue == null ? other.leafValue == null : leafValue.equals(other.leafValue)) && children.equals(other.children);
    }

    @Override
    public int hashCode() {
        return (leafValue == null ? 0 : leafValue.hashCode()) * 31 + children.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
