// Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served here): reads links from intents and builds them from their fields.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    /** A new link builder (under the shrunk name the app's code holds it by) with this app's client. */
    public a2.Components createDynamicLink() {
        return new a2.Components(new zd.DynamicLinkClient());
    }

    /** The link the intent was opened with: a dynamic link's "link" parameter, or the intent's data itself; null when it has none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        if (dynamicLinkUri == null) {
            source.setResult(null);
            return source.getTask();
        }
        Uri link = dynamicLinkUri;
        int minimumVersion = 0;
        if (dynamicLinkUri.isHierarchical() && dynamicLinkUri.getQueryParameter("link") != null) {
            link = Uri.parse(dynamicLinkUri.getQueryParameter("link"));
            String amv = dynamicLinkUri.getQueryParameter("amv");
            if (amv != null) {
                try {
                    minimumVersion = Integer.parseInt(amv);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        source.setResult(new PendingDynamicLinkData(link, minimumVersion, System.currentTimeMillis()));
        return source.getTask();
    }

    // The obfuscated names the app's code calls.
    public static FirebaseDynamicLinks c() {
        return getInstance();
    }

    public Task<PendingDynamicLinkData> b(Intent intent) {
        return getDynamicLink(intent);
    }
}
