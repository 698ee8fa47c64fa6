// Stand-in for Firebase Instance ID's stored token entry (firebase-iid, not served here), under the name the app's code uses.
package he;

/** A messaging token as stored for this app; a is the token text. */
public class k_2 {
    public final String a;

    public k_2(String a) {
        this.a = a;
    }
}
