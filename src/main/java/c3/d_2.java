package c3;

import android.os.SystemClock;

/**
 * Watch-time stopwatch of the player screens: counts only the time between start/resume and
 * pause/stop.
 */
public final class d_2 {

    private long elapsed;
    private long startedAt;
    private boolean running;

    public void start() {
        elapsed = 0;
        startedAt = SystemClock.elapsedRealtime();
        running = true;
    }

    public void pause() {
        if (running) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            running = false;
        }
    }

    public void resume() {
        if (!running) {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    public void stop() {
        pause();
    }

    /** Milliseconds counted so far, the running stretch included. */
    public long getElapsedTime() {
        return running ? elapsed + SystemClock.elapsedRealtime() - startedAt : elapsed;
    }

    /** VideoDownloadActivity's names: d starts, c pauses, b resumes, a reads the time, e stops. */
    public void d() {
        start();
    }

    public void c() {
        pause();
    }

    public void b() {
        resume();
    }

    public long a() {
        return getElapsedTime();
    }

    public void e() {
        stop();
    }
}
