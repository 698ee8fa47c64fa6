/*
 * Logs through Timber whether the task that raises the admin's unread count succeeded. Callers
 * pass the single shared INSTANCE as the completion listener, and its label starts each log line.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the outcome of raising the admin's unread count. */
public class AdminUnreadListener implements OnCompleteListener<Void> {

    public static final AdminUnreadListener INSTANCE = new AdminUnreadListener("admin unread count");
    private final String what;

    private AdminUnreadListener(String what) {
        this.what = what;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("%s done", what);
        } else {
            // A failure logs the task's exception with the label at error level; a success logs
            // only a debug line.
            Timber.e(task.getException(), "%s failed", what);
        }
    }
}
