/*
 * Logs through Timber whether the user details write succeeded. The single shared ON_COMPLETE
 * instance is passed to that write as its completion listener.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the outcome of the user details write. */
public class ProfileCompletionListeners implements OnCompleteListener<Void> {

    public static final ProfileCompletionListeners ON_COMPLETE = new ProfileCompletionListeners("user details");
    private final String what;

    private ProfileCompletionListeners(String what) {
        this.what = what;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("%s done", what);
        } else {
            // On failure it logs the exception with "user details failed".
            Timber.e(task.getException(), "%s failed", what);
        }
    }
}
