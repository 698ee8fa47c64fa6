// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings as the app's inlined library code reads it (firebase-config, shrunk as re.FirebaseRemoteConfigSettings; not served here).
package re;

public class FirebaseRemoteConfigSettings {

    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }
}
