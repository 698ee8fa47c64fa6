// Stand-in for Firebase Crashlytics' Utils (shrunk to yc.j0_2; firebase-crashlytics, not served): a = the single-thread executor task continuations run on.
package yc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class j0_2 {

    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private j0_2() {
    }
}
