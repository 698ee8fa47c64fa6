// Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (shrunk to wc.c_2; firebase-crashlytics, not served): logs an event and waits up to 500 ms for analytics to echo it back.
package wc;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class c_2 {

    private final f.o_2 logger;
    private CountDownLatch echo;

    public c_2(f.o_2 logger) {
        this.logger = logger;
    }

    /** Logs the event, then waits for its echo (at most 500 ms). */
    public void a(String name, Bundle params) {
        CountDownLatch latch;
        synchronized (this) {
            latch = new CountDownLatch(1);
            echo = latch;
        }
        logger.a(name, params);
        try {
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            synchronized (this) {
                echo = null;
            }
        }
    }

    /** An event with Crashlytics' origin came back from analytics. */
    public synchronized void onEvent(String name, Bundle params) {
        if (echo != null && "_ae".equals(name)) {
            echo.countDown();
        }
    }
}
