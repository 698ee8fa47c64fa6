// Stand-in for Firebase Realtime Database Query (firebase-database, not served here): ordered, limited reads of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every query is answered at once by reading and sorting the in-memory tree, with no server
 * involved. Each attached listener gets its first result through a post to the main looper, and
 * later results after any write on a related path. Calling an order, start, end or limit method a
 * second time replaces the earlier setting, whereas Firebase throws IllegalArgumentException.
 */
public class Query {

    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;        // null: by key; "$value"; otherwise a child path
    private final Object start, end;
    private final boolean hasStart, hasEnd;
    private final boolean endOpen;       // endBefore: the end value itself is left out
    private final int limit;             // 0: none
    private final boolean limitLast;

    Query(FirebaseDatabase db, List<String> path) {
        this(db, path, null, null, false, null, false, false, 0, false);
    }

    private Query(FirebaseDatabase db, List<String> path, String orderBy, Object start, boolean hasStart,
                  Object end, boolean hasEnd, boolean endOpen, int limit, boolean limitLast) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.hasStart = hasStart;
        this.end = end;
        this.hasEnd = hasEnd;
        this.endOpen = endOpen;
        this.limit = limit;
        this.limitLast = limitLast;
    }

    /** A new end bound (endAt, equalTo) includes its value; endBefore's stays open while other parts change. */
    private Query with(String orderBy, Object start, boolean hasStart, Object end, boolean hasEnd, int limit, boolean limitLast) {
        return new Query(db, path, orderBy, start, hasStart, end, hasEnd, endOpen && end == this.end, limit, limitLast);
    }

    private boolean isDefault() {
        return orderBy == null && !hasStart && !hasEnd && limit == 0;
    }

    public Query orderByChild(String childPath) {
        return with(childPath, start, hasStart, end, hasEnd, limit, limitLast);
    }

    public Query orderByKey() {
        return with(null, start, hasStart, end, hasEnd, limit, limitLast);
    }

    public Query orderByValue() {
        return with("$value", start, hasStart, end, hasEnd, limit, limitLast);
    }

    /**
     * A zero or negative n leaves the query unlimited, whereas Firebase throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limitToFirst(int n) {
        return with(orderBy, start, hasStart, end, hasEnd, n, false);
    }

    public Query limitToLast(int n) {
        return with(orderBy, start, hasStart, end, hasEnd, n, true);
    }

    public Query startAt(String value) {
        return with(orderBy, value, true, end, hasEnd, limit, limitLast);
    }

    public Query startAt(double value) {
        return with(orderBy, value, true, end, hasEnd, limit, limitLast);
    }

    public Query startAt(boolean value) {
        return with(orderBy, value, true, end, hasEnd, limit, limitLast);
    }

    public Query endAt(String value) {
        return with(orderBy, start, hasStart, value, true, limit, limitLast);
    }

    public Query endAt(double value) {
        return with(orderBy, start, hasStart, value, true, limit, limitLast);
    }

    public Query endAt(boolean value) {
        return with(orderBy, start, hasStart, value, true, limit, limitLast);
    }

    /** Like endAt, but the value itself is left out (Firebase's endBefore). */
    public Query endBefore(String value) {
        return new Query(db, path, orderBy, start, hasStart, value, true, true, limit, limitLast);
    }

    public Query equalTo(String value) {
        return with(orderBy, value, true, value, true, limit, limitLast);
    }

    public Query equalTo(double value) {
        return with(orderBy, value, true, value, true, limit, limitLast);
    }

    public Query equalTo(boolean value) {
        return with(orderBy, value, true, value, true, limit, limitLast);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(new Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.register(new Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(new Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unregister(listener, path);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unregister(listener, path);
    }

    /**
     * The task has already succeeded with the local tree's data, whereas Firebase's get may wait
     * for the server and can fail.
     */
    public FirebaseTask<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        source.setResult(snapshot());
        return new FirebaseTask<>(source.getTask());
    }

    // Shrunk names the app's code calls: l = orderByChild, f = equalTo, e = endAt, j = limitToFirst,
    // k = limitToLast, g = get, b (and c below) = addValueEventListener, m = removeEventListener.

    public Query l(String childPath) {
        return orderByChild(childPath);
    }

    public Query f(String value) {
        return equalTo(value);
    }

    public Query e(String value) {
        return endAt(value);
    }

    public Query j(int n) {
        return limitToFirst(n);
    }

    public Query k(int n) {
        return limitToLast(n);
    }

    public FirebaseTask<DataSnapshot> g() {
        return get();
    }

    public ValueEventListener b(ValueEventListener listener) {
        return addValueEventListener(listener);
    }

    public void m(ValueEventListener listener) {
        removeEventListener(listener);
    }

    /** The query's current result as a snapshot whose children follow the query's order. */
    DataSnapshot snapshot() {
        DatabaseReference ref = getRef();
        Object node = db.read(path);
        if (isDefault() || !(node instanceof Map)) {
            return new DataSnapshot(ref, node, null);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        children.sort((a, b) -> {
            int c = compareValues(orderValue(a), orderValue(b));
            return c != 0 ? c : FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            Object v = orderValue(child);
            if (hasStart && compareValues(v, start) < 0) continue;
            if (hasEnd && compareValues(v, end) > (endOpen ? -1 : 0)) continue;
            kept.add(child);
        }
        if (limit > 0 && kept.size() > limit) {
            kept = limitLast ? kept.subList(kept.size() - limit, kept.size()) : kept.subList(0, limit);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        List<String> order = new ArrayList<>();
        for (Map.Entry<String, Object> child : kept) {
            result.put(child.getKey(), child.getValue());
            order.add(child.getKey());
        }
        return new DataSnapshot(ref, result.isEmpty() ? null : result, order);
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == null) return child.getKey();
        if (orderBy.equals("$value")) return child.getValue();
        Object node = child.getValue();
        for (String key : DatabaseReference.split(orderBy)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Firebase value order: null, false, true, numbers, strings (keys: integer keys first), objects. */
    private int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return orderBy == null ? FirebaseDatabase.KEY_ORDER.compare((String) a, (String) b) : ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    /** One attached listener and what it last saw. */
    static final class Registration {
        final Query query;
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private final boolean once;
        private boolean delivered;
        private Object lastValue;
        private final Map<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        Object listener() {
            return valueListener != null ? valueListener : childListener;
        }

        /**
         * Child listeners here only hear added, changed and removed events. onChildMoved and
         * onCancelled are never called, although Firebase calls onChildMoved when a child's place
         * in the order changes.
         */
        void deliver() {
            DataSnapshot snapshot = query.snapshot();
            if (valueListener != null) {
                Object value = FirebaseDatabase.toPlain(snapshot.node);
                if (delivered && Objects.equals(value, lastValue)) return;
                delivered = true;
                lastValue = value;
                if (once) query.db.unregister(valueListener, query.path);
                valueListener.onDataChange(snapshot);
                return;
            }
            Map<String, Object> now = new LinkedHashMap<>();
            for (DataSnapshot child : snapshot.getChildren()) now.put(child.getKey(), child.node);
            for (Map.Entry<String, Object> old : new ArrayList<>(lastChildren.entrySet())) {
                if (!now.containsKey(old.getKey())) {
                    childListener.onChildRemoved(new DataSnapshot(query.getRef().child(old.getKey()), old.getValue(), null));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : now.entrySet()) {
                DataSnapshot childSnapshot = new DataSnapshot(query.getRef().child(child.getKey()), child.getValue(), null);
                if (!lastChildren.containsKey(child.getKey())) {
                    childListener.onChildAdded(childSnapshot, previous);
                } else if (!Objects.equals(FirebaseDatabase.toPlain(lastChildren.get(child.getKey())), FirebaseDatabase.toPlain(child.getValue()))) {
                    childListener.onChildChanged(childSnapshot, previous);
                }
                previous = child.getKey();
            }
            lastChildren.clear();
            lastChildren.putAll(now);
        }
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    // Members under the obfuscated names the live chat manager (YoutubePlayerLiveViewModel) calls.

    /** addValueEventListener. */
    public ValueEventListener c(ValueEventListener listener) {
        return addValueEventListener(listener);
    }

    /** equalTo. */
    public Query d(String value) {
        return equalTo(value);
    }

    /** limitToLast. */
    public Query g(int n) {
        return limitToLast(n);
    }

    /** orderByChild. */
    public Query h(String childPath) {
        return orderByChild(childPath);
    }

    /** removeEventListener. */
    public void i(ValueEventListener listener) {
        removeEventListener(listener);
    }
}
