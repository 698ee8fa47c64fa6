// Stand-in for Crashlytics' internal UserMetadata (firebase-crashlytics, not served): d = its custom keys.
package crashdata;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserData {

    public final CustomKeys d = new CustomKeys();

    /**
     * Stands in for UserMetadata.SerializeableKeysMap: a = the keys with a mark that says they
     * changed; b() = writes changed keys out (here to the Crashlytics stand-in).
     */
    public static final class CustomKeys {

        public final AtomicMarkableReference<KeyValueStore> a =
                new AtomicMarkableReference<>(new KeyValueStore(), false);

        public void b() {
            Map<String, String> keys;
            synchronized (this) {
                if (!a.isMarked()) {
                    return;
                }
                keys = a.getReference().getKeys();
                a.set(a.getReference(), false);
            }
            for (Map.Entry<String, String> entry : keys.entrySet()) {
                FirebaseCrashlytics.getInstance().setCustomKey(entry.getKey(), entry.getValue());
            }
        }
    }
}
