// Stand-in for a listener-list type of the app's shrunk libraries (v8.j_2, unidentified; a_2 = the event handed to each listener, implemented only by the merged callback MultiCallback).
package v8;

public interface j_2 {

    /** An event run once for each listener. */
    interface a_2 {
        void invoke(Object listener);
    }
}
