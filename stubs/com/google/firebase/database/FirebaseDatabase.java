// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here): an in-memory tree in this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * All data is kept in one process-local tree of TreeMaps in Firebase key order, and no server is
 * reached. A write converts the value with toNode and prunes emptied maps. It then posts a
 * redelivery to the main looper for every registration whose path is an ancestor or descendant of
 * the written path. Each such registration recomputes its query's snapshot there.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Whole numbers read into untyped (Object) fields come back as Long, as the database gives them. */
    static final Gson GSON = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Firebase key order: keys that are 32-bit integers first (by value), then the rest by string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * This ignores its argument, whereas Firebase turns on disk caching here and throws
     * DatabaseException if called after the database is in use.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    // ---- the tree ----

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** A deep copy, so that a snapshot keeps what it read when the tree changes later. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    void write(List<String> path, Object value) {
        synchronized (this) {
            writeNode(path, toNode(value));
        }
        changed(path);
    }

    void update(List<String> path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : children.entrySet()) {
                List<String> p = new ArrayList<>(path);
                p.addAll(DatabaseReference.split(e.getKey()));
                writeNode(p, toNode(e.getValue()));
            }
        }
        changed(path);
    }

    @SuppressWarnings("unchecked")
    private void writeNode(List<String> path, Object node) {
        if (path.isEmpty()) {
            // Setting a non-map value at the root leaves the tree empty, whereas Firebase keeps
            // that value at the root.
            root.clear();
            if (node instanceof Map) root.putAll((Map<String, Object>) node);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> parent = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(parent);
            Object next = parent.get(path.get(i));
            if (!(next instanceof Map)) {
                if (node == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                parent.put(path.get(i), next);
            }
            parent = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (node == null) parent.remove(last); else parent.put(last, node);
        // Empty parents vanish, as in Firebase.
        for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            parent = parents.get(i);
        }
    }

    /** Converts what the app writes into the stored form: maps of children, String, Long, Double, Boolean. */
    static Object toNode(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(((Number) value).doubleValue(), value);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // ServerValue.TIMESTAMP is filled in at once from this device's clock, whereas
            // Firebase fills it with the server's time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) node.put(String.valueOf(e.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) return toNode(listToMap(new ArrayList<>((Collection<?>) value)));
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            return toNode(listToMap(list));
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        // Other objects become nodes through Gson by field, whereas Firebase serializes their
        // public fields and getters.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Map<String, Object> listToMap(List<?> list) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
        return map;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
            return toNode(map);
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) list.add(fromJson(e));
            return toNode(listToMap(list));
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsDouble(), null);
        return p.getAsString();
    }

    private static Object number(double d, Object original) {
        if (original instanceof Long || original instanceof Integer || original instanceof Short || original instanceof Byte) {
            return ((Number) original).longValue();
        }
        if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
        return d;
    }

    /** The stored form as the app reads it (DataSnapshot.getValue()): HashMap, ArrayList for array-like keys, or a plain value. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean allInts = true;
        for (Object k : map.keySet()) {
            Integer i = asInt((String) k);
            if (i == null || i < 0) { allInts = false; break; }
            max = Math.max(max, i);
        }
        if (allInts && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new java.util.HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- listeners ----

    void post(Runnable r) {
        mainHandler.post(r);
    }

    void register(Query.Registration registration) {
        synchronized (this) {
            registrations.add(registration);
        }
        post(registration::deliver);
    }

    synchronized void unregister(Object listener, List<String> path) {
        registrations.removeIf(r -> r.listener() == listener && r.query.path.equals(path));
    }

    private void changed(List<String> path) {
        List<Query.Registration> hit = new ArrayList<>();
        synchronized (this) {
            for (Query.Registration r : registrations) {
                if (related(r.query.path, path)) hit.add(r);
            }
        }
        for (Query.Registration r : hit) post(r::deliver);
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return Objects.equals(a.subList(0, n), b.subList(0, n));
    }
}
