// Stand-in for a load-finished callback of the app's shrunk libraries (ac.b_2, unidentified; only the merged callback MultiCallback implements it).
package ac;

public interface b_2 {
    /** The content finished loading. */
    void b();
}
