// Stand-in for Firebase's Deferred component (com.google.firebase.inject.Deferred as shrunk to je.a_2; firebase-components, not served): a_3 = the handler told when the component becomes available.
package je;

public interface a_2 {

    /** Told once the deferred component is available; g = handle. */
    interface a_3 {
        void g(b_2 provider);
    }
}
