// Stand-in for Firebase Realtime Database's Node (firebase-database internal, shrunk as ud.n_2; not served here): a value to be written, held as plain Java types.
package ud;

public class n_2 {

    private final Object value;

    public n_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
