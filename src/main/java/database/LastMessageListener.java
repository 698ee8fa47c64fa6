/*
 * Logs through Timber whether writing the chat's last message succeeded. The single shared
 * INSTANCE is passed to that write as its completion listener.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the outcome of writing the last message. */
public class LastMessageListener implements OnCompleteListener<Void> {

    public static final LastMessageListener INSTANCE = new LastMessageListener("last message");
    private final String what;

    private LastMessageListener(String what) {
        this.what = what;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("%s done", what);
        } else {
            // On failure it logs the exception together with "last message failed".
            Timber.e(task.getException(), "%s failed", what);
        }
    }
}
