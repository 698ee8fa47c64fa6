// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (shrunk to uc.b_2; firebase-crashlytics, not served): hands each analytics event to a (events Crashlytics itself logged, origin "clx") or to b (all others, as breadcrumbs).
package uc;

import android.os.Bundle;

public final class b_2 implements mc.a_2.b_2 {

    /** Receiver of events whose origin is Crashlytics. */
    public wc.c_2 a;
    /** Receiver of every other event. */
    public d4.b_2 b;

    @Override
    public void a(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        if ("clx".equals(params.getString("_o"))) {
            if (a != null) {
                a.onEvent(name, params);
            }
        } else if (b != null) {
            b.onEvent(name, params);
        }
    }
}
