// Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (shrunk to d4.b_2; firebase-crashlytics, not served): turns analytics events into breadcrumbs for the registered handlers.
package d4;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    /** The case number and owner of the shrunk class this stands in for; the receiver uses neither. */
    public final int kind;
    public final Object owner;
    private final List<xc.a_2> handlers = new ArrayList<>();

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Registers a breadcrumb handler. */
    public synchronized void d(xc.a_2 handler) {
        handlers.add(handler);
    }

    /** An analytics event: each handler gets it as a "$A$:" breadcrumb. */
    public void onEvent(String name, Bundle params) {
        String breadcrumb;
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", parameters);
            breadcrumb = "$A$:" + event;
        } catch (JSONException e) {
            return;
        }
        List<xc.a_2> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (xc.a_2 handler : copy) {
            handler.a(breadcrumb);
        }
    }
}
