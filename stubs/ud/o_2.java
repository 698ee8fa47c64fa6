// Stand-in for Firebase Realtime Database's NodeUtilities (firebase-database internal, shrunk as ud.o_2; not served here).
package ud;

public class o_2 {

    private o_2() {
    }

    /** NodeFromJSON: the node holding a plain Java value. */
    public static n_2 a(Object value) {
        return new n_2(value);
    }
}
