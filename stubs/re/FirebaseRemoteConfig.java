// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the app's inlined library code reads it (firebase-config, shrunk as re.FirebaseRemoteConfig; not served here).
package re;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

public class FirebaseRemoteConfig {

    /** Where the config's fetch settings are kept. */
    public final ConfigMetadataClient frcMetadata;

    public FirebaseRemoteConfig(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
