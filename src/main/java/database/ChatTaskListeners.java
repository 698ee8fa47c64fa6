/*
 * Logs through Timber whether each help-chat write succeeded. There is one shared instance per
 * kind of write (push message, push user details, update read status), and each is passed to its
 * task as the completion listener.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the outcome of the help-chat writes. */
public class ChatTaskListeners implements OnCompleteListener<Void> {

    /**
     * The instances differ only in their label, so the label is the only thing that tells their
     * log lines apart.
     */
    public static final ChatTaskListeners PUSH_MESSAGE = new ChatTaskListeners("push message");
    public static final ChatTaskListeners PUSH_USER_DETAILS = new ChatTaskListeners("push user details");
    public static final ChatTaskListeners UPDATE_READ_STATUS = new ChatTaskListeners("update read status");
    private final String what;

    private ChatTaskListeners(String what) {
        this.what = what;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("%s done", what);
        } else {
            // The exception of a failed write goes into the error log together with its label, for
            // example "push message failed".
            Timber.e(task.getException(), "%s failed", what);
        }
    }
}
