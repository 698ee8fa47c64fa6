// Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config internal, not served here): the config's fetch settings, kept in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {

    /** Guards frcMetadata, so settings written together are read together. */
    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
