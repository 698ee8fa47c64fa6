/*
 * Shows a short toast when a doubt delete task completes, saying whether the delete worked. It
 * holds the context that the toast needs along with the two doubt listeners it is given.
 */
package database;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import listeners.DoubtActionListener;
import listeners.DoubtErrorListener;

/** Tells the user whether the doubt was deleted. */
public class DoubtDeleteListener implements OnCompleteListener<Void> {

    private final Context context;
    private final DoubtActionListener doubtActionListener;
    private final DoubtErrorListener doubtErrorListener;

    public DoubtDeleteListener(Context context, DoubtActionListener doubtActionListener, DoubtErrorListener doubtErrorListener) {
        this.context = context;
        this.doubtActionListener = doubtActionListener;
        this.doubtErrorListener = doubtErrorListener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // The text depends only on task success, so any failure gets the same "Error deleting
        // doubt" message. The task's exception is never shown.
        Toast.makeText(context, task.isSuccessful() ? "Doubt deleted" : "Error deleting doubt", Toast.LENGTH_SHORT).show();
    }
}
