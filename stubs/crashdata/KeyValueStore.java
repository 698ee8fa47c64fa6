// Stand-in for Crashlytics' internal KeysMap (firebase-crashlytics, not served): c(map) = putAll.
package crashdata;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {

    private final Map<String, String> keys = new HashMap<>();

    public synchronized void c(Map<String, String> values) {
        keys.putAll(values);
    }

    public synchronized Map<String, String> getKeys() {
        return new HashMap<>(keys);
    }
}
