// Stand-in for Firebase Dynamic Links PendingDynamicLinkData (firebase-dynamic-links, not served here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;
    private final int minimumAppVersion;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, int minimumAppVersion, long clickTimestamp) {
        this.link = link;
        this.minimumAppVersion = minimumAppVersion;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public int getMinimumAppVersion() {
        return minimumAppVersion;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
