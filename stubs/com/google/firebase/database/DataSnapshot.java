// Stand-in for Firebase Realtime Database DataSnapshot (firebase-database, not served here): a read of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The node comes from a deep copy of the in-memory tree, so a snapshot keeps its data after later
 * writes. Typed getValue converts through Gson by field, unlike Firebase's mapper, which uses
 * public fields and getters and setters.
 */
public class DataSnapshot {

    private final DatabaseReference ref;
    final Object node;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    public Object getValue() {
        return FirebaseDatabase.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = getValue();
        if (value == null) return null;
        try {
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName(), e);
        }
    }

    public DataSnapshot child(String path) {
        Object child = node;
        for (String key : DatabaseReference.split(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child, null);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            Iterable<?> keys = order != null ? order : map.keySet();
            for (Object key : keys) {
                children.add(new DataSnapshot(ref.child((String) key), map.get(key), null));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }

    /** getKey under its shrunk name. */
    public String d() {
        return getKey();
    }
}
