// Stand-in for Firebase Realtime Database's CompoundWrite (firebase-database internal, shrunk as md.b_2; not served here): the values of a multi-path update by path.
package md;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import ud.n_2;

public class b_2 {

    private final Map<j_2, n_2> writes;

    private b_2(Map<j_2, n_2> writes) {
        this.writes = writes;
    }

    /** fromPathMerge. */
    public static b_2 k(Map<j_2, n_2> merge) {
        return new b_2(new TreeMap<>(merge));
    }

    public Map<j_2, n_2> writes() {
        return Collections.unmodifiableMap(writes);
    }
}
