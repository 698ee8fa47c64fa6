package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The threads the app's background work runs on.
 */
public final class AppSchedulers {

    /** Shared pool for disk, network and list work. */
    public static final Scheduler IO = Schedulers.io();

    private AppSchedulers() {
    }
}
