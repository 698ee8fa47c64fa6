// Stand-in for Firebase Dynamic Links' DynamicLink.Builder as the app's inlined library code uses it (firebase-dynamic-links, shrunk as a2.Components; not served here): the link's fields in two bundles and the client that builds it.
package a2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import zd.DynamicLinkClient;

public class Components {

    /** The builder's own fields: apiKey, domainUriPrefix / domain, and the link fields under "parameters". */
    public final Bundle builderParams = new Bundle();
    /** The link's fields: link, apn, amv, ... */
    public final Bundle linkParams = new Bundle();
    public final DynamicLinkClient client;

    /**
     * As the library does, the API key is the app's google_api_key string resource (written from
     * the Firebase project's settings); an app without one has no key.
     */
    public Components(DynamicLinkClient client) {
        this.client = client;
        Context context = FirebaseApp.getInstance().getApplicationContext();
        int apiKeyId = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        if (apiKeyId != 0) {
            builderParams.putString("apiKey", context.getString(apiKeyId));
        }
        builderParams.putBundle("parameters", linkParams);
    }
}
