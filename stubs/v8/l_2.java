// Stand-in for Firebase Realtime Database's ValidationPath (firebase-database internal, shrunk as v8.l_2; not served here).
package v8;

import com.google.firebase.database.DatabaseException;

import md.j_2;

public class l_2 {

    private l_2() {
    }

    /** validateWithObject: the path and the value's keys are valid, the path not too deep. */
    public static void g(j_2 path, Object value) {
        if (path.keys().size() > 32) {
            throw new DatabaseException("Path specified exceeds the maximum depth that can be written (32): " + path);
        }
        for (String key : path.keys()) {
            if (!key.startsWith(".") && pd.l_2.a.matcher(key).find()) {
                throw new DatabaseException("Invalid path: " + path);
            }
        }
        pd.l_2.d(value);
    }
}
