// Stand-in for Firebase Realtime Database's token listener that answers on the database's executor (firebase-database internal, inlined by the app's code; not served here).
package md;

import java.util.concurrent.Executor;

/** Passes a token request's answer to callback, on executor. */
public class ExecutorTokenCompletionListener implements TokenProvider.GetTokenCompletionListener {

    public final Executor executor;
    public final TokenProvider.GetTokenCompletionListener callback;

    public ExecutorTokenCompletionListener(Executor executor, TokenProvider.GetTokenCompletionListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        executor.execute(() -> callback.onSuccess(token));
    }

    @Override
    public void onError(String error) {
        executor.execute(() -> callback.onError(error));
    }
}
