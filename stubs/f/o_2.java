// Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (shrunk to f.o_2; firebase-crashlytics, not served): logs events to analytics under Crashlytics' origin "clx".
package f;

import android.os.Bundle;

public final class o_2 {

    private final mc.a_2 connector;
    /** The case number of the shrunk class this stands in for; the logger does not use it. */
    public final int kind;

    public o_2(mc.a_2 connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    public void a(String name, Bundle params) {
        connector.a("clx", name, params);
    }
}
