// Stand-in for Firebase Realtime Database's Path (firebase-database internal, shrunk as md.j_2 and inlined by the app's code; not served here).
package md;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class j_2 implements Comparable<j_2> {

    private final List<String> keys;

    public j_2(String pathString) {
        keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }

    public j_2(List<String> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public List<String> keys() {
        return Collections.unmodifiableList(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** child(path): this path followed by the other. */
    public j_2 f(j_2 other) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(other.keys);
        return new j_2(joined);
    }

    /** getFront: the first key (null for the empty path). */
    public ChildKey k() {
        return keys.isEmpty() ? null : new ChildKey(keys.get(0));
    }

    /** contains: this path is the other or one of its ancestors. */
    public boolean j(j_2 other) {
        if (keys.size() > other.keys.size()) return false;
        for (int i = 0; i < keys.size(); i++) {
            if (!keys.get(i).equals(other.keys.get(i))) return false;
        }
        return true;
    }

    @Override
    public int compareTo(j_2 other) {
        int n = Math.min(keys.size(), other.keys.size());
        for (int i = 0; i < n; i++) {
            int c = ChildKey.compare(keys.get(i), other.keys.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && keys.equals(((j_2) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
