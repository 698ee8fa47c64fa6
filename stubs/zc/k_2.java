// Stand-in for Firebase Crashlytics internals (UserMetadata as shrunk to zc.k_2; firebase-crashlytics, not served): f = the user id with a changed mark, b = the background worker.
package zc;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class k_2 {

    public final AtomicMarkableReference<String> f = new AtomicMarkableReference<>(null, false);
    public final Worker b = new Worker();

    /** Writes the user id out (here to the Crashlytics stand-in) when it changed since the last write. */
    void serializeUserDataIfNeeded() {
        String userId;
        synchronized (f) {
            if (!f.isMarked()) {
                return;
            }
            userId = f.getReference();
            f.set(userId, false);
        }
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /** Stands in for CrashlyticsBackgroundWorker: b(task) = submit on its single thread. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public <T> Future<T> b(Callable<T> task) {
            return executor.submit(task);
        }
    }
}
