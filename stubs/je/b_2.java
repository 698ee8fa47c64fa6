// Stand-in for Firebase's component Provider (com.google.firebase.inject.Provider as shrunk to je.b_2; firebase-components, not served): get() = the provided instance.
package je;

public interface b_2 {
    Object get();
}
