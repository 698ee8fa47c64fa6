// Stand-in for a success callback of the app's shrunk libraries (r5.c_2, unidentified; only the merged callback MultiCallback implements it, with the update info).
package r5;

public interface c_2 {
    /** The result arrived. */
    void a(Object result);
}
