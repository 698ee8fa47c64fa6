package rx;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Runs a piece of work as an RxJava task: the view models build it here and pick the thread with
 * subscribeOn.
 */
public final class RxTask {

    private RxTask() {
    }

    public static <T> Single<T> fromCallable(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
