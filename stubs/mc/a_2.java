// Stand-in for Firebase's AnalyticsConnector (shrunk to mc.a_2; firebase-analytics-connector, not served): a = log an event under an origin, g = register a listener for an origin (null when one is registered already).
package mc;

import android.os.Bundle;

public interface a_2 {

    void a(String origin, String name, Bundle params);

    a_3 g(String origin, b_2 listener);

    /** The registration g answers. */
    interface a_3 {
    }

    /** Told of each analytics event of the origin it was registered for. */
    interface b_2 {
        void a(int id, Bundle extras);
    }
}
