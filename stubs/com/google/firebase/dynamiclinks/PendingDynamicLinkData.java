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
        this.linkData = link == null ? null : new LinkData(link.toString());
    }

    /** The link's data as the SDK keeps it internally (the code reads linkData.deepLink). */
    public final LinkData linkData;

    public static final class LinkData {
        public final String deepLink;

        LinkData(String deepLink) {
            this.deepLink = deepLink;
        }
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
