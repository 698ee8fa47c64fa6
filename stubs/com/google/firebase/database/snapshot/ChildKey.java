// Stand-in for Firebase Realtime Database's ChildKey (firebase-database internal; not served here): one key of a path, its text in w.
package com.google.firebase.database.snapshot;

public class ChildKey {

    public final String w;

    public ChildKey(String key) {
        this.w = key;
    }

    /** Firebase key order: 32-bit integer keys first (by value), then the rest by string order. */
    public static int compare(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return w;
    }
}
