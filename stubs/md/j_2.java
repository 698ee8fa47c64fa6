// Stand-in for Firebase Realtime Database's Path under the shrunk name md.j_2, which the app's inlined database code uses (firebase-database internal; not served here): md.Path with the members under their shrunk names.
package md;

import java.util.ArrayList;
import java.util.List;

import ud.ChildKey;

public class j_2 extends Path {

    public j_2(String pathString) {
        super(pathString);
    }

    private j_2(List<ChildKey> keys) {
        super(keys);
    }

    /** The keys from the root, as text. */
    public List<String> keys() {
        List<String> names = new ArrayList<>();
        for (ChildKey key : getKeys()) names.add(key.asString());
        return names;
    }

    /** child(path): this path followed by the other. */
    public j_2 f(j_2 other) {
        List<ChildKey> joined = new ArrayList<>(getKeys());
        joined.addAll(other.getKeys());
        return new j_2(joined);
    }

    /** getFront: the first key (null for the empty path). */
    public ChildKey k() {
        return getFront();
    }

    /** contains: this path is the other or one of its ancestors. */
    public boolean j(j_2 other) {
        return contains(other);
    }
}
