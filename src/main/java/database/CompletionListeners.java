/*
 * Logs through Timber whether a doubt comment write succeeded. The single shared ON_COMPLETE
 * instance is handed to the write task, and its label begins each log line.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the outcome of a doubt comment write. */
public class CompletionListeners implements OnCompleteListener<Void> {

    public static final CompletionListeners ON_COMPLETE = new CompletionListeners("doubt comment");
    private final String what;

    private CompletionListeners(String what) {
        this.what = what;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("%s done", what);
        } else {
            // On failure the task's exception is logged with "doubt comment failed".
            Timber.e(task.getException(), "%s failed", what);
        }
    }
}
